/*
 * Rebuilds an AccountSignInRequest from a parcel. createFromParcel reads the object's header, then
 * reads field after field, in whatever order they come, until the header's end position. It builds
 * the request from what it found, so any field that never appears keeps its zero or null default.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/** Reads an AccountSignInRequest back from the fields that its writeToParcel writes; unknown fields are skipped. */
public final class AccountSignInRequestCreator implements Parcelable.Creator<AccountSignInRequest> {
    @Override
    public final AccountSignInRequest createFromParcel(Parcel parcel) {
        // end is the position where this object's fields stop, and the loop reads only up to it.
        int end = ParcelReader.readHeader(parcel);
        int version = 0;
        Account account = null;
        int flags = 0;
        GoogleSignInAccount signInAccount = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                // For example, a header whose id is 1 makes readInt fill in the version. A header
                // with id 5 goes to skipField instead, so the fields around it are still read.
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    account = ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                    break;
                case 3:
                    flags = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    signInAccount = ParcelReader.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // This runs only after the loop has reached or passed end.
        ParcelReader.checkEnd(parcel, end);
        return new AccountSignInRequest(version, account, flags, signInAccount);
    }

    @Override
    public final AccountSignInRequest[] newArray(int size) {
        return new AccountSignInRequest[size];
    }
}
