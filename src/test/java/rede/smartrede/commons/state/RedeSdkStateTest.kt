/*
 * Tests of RedeSdkState's guard. tryIdleToBusy runs its block only from IDLE, returns the block's
 * result and leaves the state BUSY until setIdle is called. A block that throws leaves the state
 * IDLE again. A call made while BUSY throws InvalidSdkStateException and leaves the state BUSY.
 */
package rede.smartrede.commons.state

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rede.smartrede.commons.exception.InvalidSdkStateException

@RunWith(RobolectricTestRunner::class)
class RedeSdkStateTest {

    /**
     * JUnit makes a new test instance per method, so each test starts with a fresh state, which is
     * expected to be IDLE.
     */
    private val state = RedeSdkState()

    @Test
    fun tryIdleToBusyRunsAndHoldsBusyUntilSetIdle() {
        // Success does not release the hold, so setIdle must follow before the next call.
        assertEquals(42, state.tryIdleToBusy { 42 })
        state.mustBeBusy()

        state.setIdle()
        state.mustBeIdle()
    }

    @Test
    fun secondCallerIsRefusedAndHoldStays() {
        // setBusy plays the part of another caller that already holds the SDK.
        state.setBusy()

        // The refused call must not release the other holder's BUSY, as the next line checks.
        assertThrows(InvalidSdkStateException::class.java) { state.tryIdleToBusy { 1 } }
        state.mustBeBusy()
    }

    @Test
    fun failureInsideGoesBackToIdle() {
        assertThrows(IllegalStateException::class.java) {
            // The block's own exception propagates unchanged, and the state is IDLE again
            // afterwards.
            state.tryIdleToBusy { throw IllegalStateException("printer out of paper") }
        }
        state.mustBeIdle()
    }

    @Test
    fun mustBeBusyOnIdleStateThrows() {
        assertThrows(InvalidSdkStateException::class.java) { state.mustBeBusy() }
    }
}
