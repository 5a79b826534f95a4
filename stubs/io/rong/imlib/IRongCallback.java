// Stand-in for the RongCloud IM client SDK (io.rong.*), which is not served: it talks to the local stubs/imserver.
package io.rong.imlib;

import io.rong.imlib.model.Message;

/** Stand-in for RongCloud's io.rong.imlib.IRongCallback: send callbacks of a built Message. */
public interface IRongCallback {
    interface ISendMessageCallback {
        /** The message is stored locally, before it goes out. */
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }

    interface ISendMediaMessageCallback extends ISendMessageCallback {
        void onProgress(Message message, int progress);

        void onCanceled(Message message);
    }
}
