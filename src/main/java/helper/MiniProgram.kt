package helper

import android.content.Context
import com.ixvirex.hotshopping.utils.ShareApis
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram

/** Opens a WeChat mini program in the given version (0 release, 1 test, 2 preview). */
object MiniProgram {
    fun open(context: Context, originalId: String, path: String, type: Int) {
        ShareApis.instance.getWxApi().sendReq(WXLaunchMiniProgram.Req().apply {
            // type must be 0, 1 or 2 as listed above, and goes to the SDK unchecked.
            userName = originalId
            this.path = path
            miniprogramType = type
        })
    }
}
