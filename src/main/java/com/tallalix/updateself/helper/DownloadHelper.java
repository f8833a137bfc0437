package com.tallalix.updateself.helper;

import android.content.Context;
import android.util.Log;

import com.tallalix.updateself.download.RequestBuilder;

import java.io.IOException;
import java.net.HttpURLConnection;

public class DownloadHelper {

    public static HttpURLConnection startDownload(Context context, String downloadUrl, int position, String threadName) throws IOException {

        RequestBuilder mBuilder = RequestBuilder.create(context);
        Log.e("updateSelf", "requestDownload mBuilder = " + mBuilder);
        return mBuilder.requestDownload(downloadUrl, position).execute(threadName);
    }

    public static HttpURLConnection queryUpdate(Context context, String threadName) throws IOException {

        return RequestBuilder.create(context).query(RequestBuilder.SERVER_URL).execute(threadName);
    }

    public static class StatusCodes {
        public static final int STATE_0 = 0;
        public static final int STATE_1 = 1;
        public static final int STATE_2 = 2;
        public static final int STATE_3 = 3;
        public static final int STATE_4 = 4;
    }
}
