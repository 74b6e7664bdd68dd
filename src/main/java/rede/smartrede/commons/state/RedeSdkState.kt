package rede.smartrede.commons.state

import android.util.Log
import java.util.concurrent.atomic.AtomicReference
import rede.smartrede.commons.exception.InvalidSdkStateException

class RedeSdkState {
    internal val currentState: AtomicReference<SdkState> = AtomicReference(SdkState.IDLE)

    fun mustBeIdle() = mustBe(SdkState.IDLE)

    fun mustBeBusy() = mustBe(SdkState.BUSY)

    fun setBusy() = currentState.set(SdkState.BUSY)


    fun setIdle() = currentState.set(SdkState.IDLE)

    /**
     * [state] is compared with current [SdkState].
     * If they are not equal, an [InvalidSdkStateException] is thrown.
     */
    internal fun mustBe(state: SdkState) {
        if (state != currentState.get()) {
            exceptionMessage(state)
        }
    }

    /**
     * Compare states between [SdkState.IDLE] and [SdkState.BUSY]
     * This method changes the current state of [RedeSdkState] to [SdkState.BUSY].
     * If an exception other than [InvalidSdkStateException] is thrown inside the lambda [function],
     * The state will be switch to [SdkState.IDLE]. This mecanism is to avoid the system to be blocked
     * when an failure occurs.
     */
    fun <T> tryIdleToBusy(function: () -> T): T {
        try {
            // compareAndSet checks for IDLE and switches to BUSY in one atomic step, so when two
            // callers start at once only one gets in.
            if (!currentState.compareAndSet(SdkState.IDLE, SdkState.BUSY)) {
                exceptionMessage(SdkState.IDLE)
            }
            // On success the state stays BUSY, and the caller must call setIdle afterwards.
            return function()
        } catch (exception: Throwable) {
            // A state exception means this call never took BUSY, so resetting to IDLE here would
            // release another caller's hold.
            if (exception !is InvalidSdkStateException) {
                currentState.set(SdkState.IDLE)
            }
            throw exception
        }
    }

    private fun exceptionMessage(expectedState: SdkState) {
        val message = "SDK expected to be in the state $expectedState but was in ${currentState.get()}"
        val exception = InvalidSdkStateException(message)
        Log.e(javaClass.simpleName, message, exception)
        throw exception
    }
}
