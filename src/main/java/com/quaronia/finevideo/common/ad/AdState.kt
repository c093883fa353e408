/*
 * Declares ten states. Ordinals follow declaration order, from PREPARING at 0 to CLOSED at 9.
 */
package com.quaronia.finevideo.common.ad

/**
 * Where one rewarded/interstitial ad stands, from the request to its close.
 */
enum class AdState {
    PREPARING,
    INITIALIZED,
    LOADING,
    LOADED,
    LOAD_FAILED,
    SHOWED,
    SHOW_FAILED,
    VIDEO_FINISHED,
    REWARD_FINISHED,
    CLOSED
}
