/*
 * Picks the LoadSir state for an ApiResponse; a failed response maps to the error state even if it
 * has data.
 */
package app.loadstate

import com.ixvirex.hotshopping.data.source.remote.ApiResponse
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.Convertor

class ResponseCallbackSelector<T> : Convertor<ApiResponse<T>> {
    override fun map(response: ApiResponse<T>): Class<out Callback> {
        // Success with null data maps to empty, and any other success maps to success.
        return if (!response.isSuccess()) {
            ErrorCallback::class.java
        } else if (response.getData() == null) {
            EmptyCallback::class.java
        } else SuccessCallback::class.java
    }
}
