/*
 * Binder interface for a single one-way call, onInvalidated with an array of table names, sent
 * between processes under the descriptor androidx.room.IMultiInstanceInvalidationCallback. Proxy
 * wraps a remote IBinder and writes the array into a parcel. Stub, which the receiving side
 * subclasses, reads the array back in onTransact and calls its own onInvalidated. Both sides must
 * use the same descriptor and transaction code 1; any other code is passed to Binder's default
 * handling.
 */
package app.cursor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {
    void onInvalidated(String[] tables) throws RemoteException;

    public static abstract class Stub extends Binder implements MultiInstanceInvalidationCallback {

        public static final class Proxy implements MultiInstanceInvalidationCallback {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override // app.cursor.MultiInstanceInvalidationCallback
            public final void onInvalidated(String[] tables) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    parcelObtain.writeStringArray(tables);
                    // Flag 1 makes the transaction one-way, so no reply parcel is passed and the
                    // caller does not wait for the receiver.
                    this.remote.transact(1, parcelObtain, null, 1);
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws RemoteException.
                    parcelObtain.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
            // Only codes 1 through 16777215 are checked against the descriptor; enforceInterface
            // throws on a mismatch.
            if (code >= 1 && code <= 16777215) {
                parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
            }
            if (code == 1598968902) {
                reply.writeString("androidx.room.IMultiInstanceInvalidationCallback");
                return true;
            }
            if (code != 1) {
                return super.onTransact(code, parcel, reply, flags);
            }
            onInvalidated(parcel.createStringArray());
            return true;
        }
    }
}
