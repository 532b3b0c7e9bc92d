/*
 * Carries a version number, an Account, an int of flags and a GoogleSignInAccount through a
 * Parcel, with CREATOR supplying the read side.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class AccountSignInRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountSignInRequest> CREATOR = new AccountSignInRequestCreator();
    public final Account account;
    public final int flags;
    public final GoogleSignInAccount signInAccount;
    public final int version;

    public AccountSignInRequest(int i, Account account, int i2, GoogleSignInAccount googleSignInAccount) {
        this.version = i;
        this.account = account;
        this.flags = i2;
        this.signInAccount = googleSignInAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields are tagged with ids 1 to 4, and each int goes behind a header of length 4; the
        // position returned here goes back to finishObjectHeader after the last field is written.
        int beginObjectHeader = KvLog.beginObjectHeader(parcel, 20293);
        KvLog.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        KvLog.writeParcelable(parcel, 2, this.account, i);
        KvLog.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.flags);
        KvLog.writeParcelable(parcel, 4, this.signInAccount, i);
        KvLog.finishObjectHeader(parcel, beginObjectHeader);
    }
}
