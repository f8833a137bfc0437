/*
 * Binder interface that carries download progress and status callbacks, laid out as an AIDL
 * interface. Stub is the receiving side: it attaches itself under DESCRIPTOR, and onTransact
 * checks the interface token, unpacks the int arguments and calls onProgress or onStatus. Proxy is
 * the sending side: it writes the token and arguments into a Parcel in the same order and calls
 * transact on the remote binder. asInterface returns the local object when the binder lives in
 * this process and wraps it in a Proxy otherwise. A process-wide default implementation can take
 * calls the remote side does not handle.
 */
package com.tallalix.updateself.update;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 文件操作进度条
 */
public interface IProgressObserver extends IInterface {
    /**
     * Reports download progress.
     *
     * @param progress  progress
     * @param totalSize totalSize
     * @throws RemoteException remote exception
     */
    void onProgress(int progress, int totalSize) throws
            RemoteException;

    /**
     * Reports a status change.
     *
     * @param status status
     * @throws RemoteException remote exception
     */
    void onStatus(int status) throws
            RemoteException;

    /**
     * Default implementation for IProgressObserver.
     */
    class NullProgressObserver implements IProgressObserver {

        /**
         * No-op implementation. asBinder returns null, so no binder backs it.
         */
        @Override
        public void onProgress(int progress, int totalSize) throws RemoteException {
        }

        @Override
        public void onStatus(int status) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements IProgressObserver {
        /**
         * Must match on both sides: Proxy writes it as the interface token, and onTransact
         * enforces it.
         */
        private static final String DESCRIPTOR =
                "com.tallalix.updateself.update.IProgressObserver";
        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering under DESCRIPTOR makes queryLocalInterface on this binder return the
            // stub itself, which is how asInterface avoids a Proxy within the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.tallalix.updateself.update.IProgressObserver
         * interface, generating a proxy if needed.
         */
        public static IProgressObserver asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // The local lookup succeeds only when obj is an IProgressObserver attached in this
            // process; any other binder is wrapped in a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IProgressObserver))) {
                return ((IProgressObserver) iin);
            }
            return new Proxy(obj);
        }

        public static IProgressObserver getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * The default can be set only once: this returns false if one is already set or if impl is
         * null.
         */
        public static boolean setDefaultImpl(IProgressObserver impl) {
            if (Proxy.sDefaultImpl == null
                    && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Arguments are read in the order Proxy writes them. writeNoException lets the caller's
         * readException return normally. Codes not listed fall through to Binder's own handling.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws
                RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onProgress: {
                    // enforceInterface throws if the parcel's token is not DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    int progress = data.readInt();
                    int totalSize = data.readInt();
                    this.onProgress(progress, totalSize);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    int status = data.readInt();
                    this.onStatus(status);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements IProgressObserver {
            /**
             * Static, so it is shared by all proxies, and it is used only when transact returns
             * false.
             */
            public static IProgressObserver sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void onProgress(int progress, int totalSize) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(progress);
                    data.writeInt(totalSize);
                    // Flag 0 makes the call synchronous: transact waits for the reply.
                    boolean status = mRemote.transact(Stub.TRANSACTION_onProgress, data, reply, 0);
                    // transact returns false when the remote side does not handle the code. In
                    // that case the default implementation, if set, gets the call and no reply is
                    // read.
                    if (!status
                            && getDefaultImpl() != null) {
                        getDefaultImpl().onProgress(progress, totalSize);
                        return;
                    }
                    // readException rethrows any exception that the remote onTransact wrote into
                    // the reply.
                    reply.readException();
                } finally {
                    // Both parcels come from Parcel's pool and are returned in finally, even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same sequence as onProgress, with a single int argument.
             */
            @Override
            public void onStatus(int status) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(status);
                    boolean handled = mRemote.transact(Stub.TRANSACTION_onStatus, data, reply, 0);
                    if (!handled
                            && getDefaultImpl() != null) {
                        getDefaultImpl().onStatus(status);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Codes start at FIRST_CALL_TRANSACTION, and both sides use these constants, so
         * renumbering them changes what each side decodes.
         */
        public static final int TRANSACTION_onProgress = FIRST_CALL_TRANSACTION;
        public static final int TRANSACTION_onStatus = (FIRST_CALL_TRANSACTION + 1);
    }
}
