/*
 * Keeps the first item, then drops any item arriving within periodMillis of the last emitted one.
 */
package com.ixvirex.hotshopping.extension

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T> Flow<T>.throttleFirst(periodMillis: Long): Flow<T> = flow {
    // 上次发射数据的时间
    var lastTime = 0L
    collect {
        // 接收到上游发射的数据，记录当前时间
        val currentTime = System.currentTimeMillis()
        
        // 两次间隔大于指定的周期，则发射给下游，并记录本次发射的时间
        if (currentTime - lastTime > periodMillis) {
            lastTime = currentTime
            // 将数据发射给下游
            emit(it)
        }
    }
}
