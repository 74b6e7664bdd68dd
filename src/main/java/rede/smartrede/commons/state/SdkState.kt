/*
 * A state with exactly two values: IDLE or BUSY.
 */
package rede.smartrede.commons.state

enum class SdkState {
    IDLE,
    BUSY
}
