/*
 * Holds an app set ID string and its scope. It writes them to a Parcel in the safe-parcel layout:
 * a header, then the string as field 1, then the scope as field 2.
 */
package appset;

import creator.AppSetIdInfoCreator;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.SafeParcelBase;
import parcel.SafeParcelWriter;

public final class AppSetIdInfo extends SafeParcelBase {

    public static final Parcelable.Creator<AppSetIdInfo> CREATOR = new AppSetIdInfoCreator(3);
    public final String appSetId;
    public final int scope;

    public AppSetIdInfo(String appSetId, int scope) {
        this.appSetId = appSetId;
        this.scope = scope;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int iBeginHeader = SafeParcelWriter.beginHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 1, this.appSetId);
        // The field 2 header declares a 4-byte payload to match the single int written on the next
        // line, so the two must change together.
        SafeParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.scope);
        // finishHeader needs the start position that beginHeader returned, so no other header may
        // be opened between the two calls.
        SafeParcelWriter.finishHeader(parcel, iBeginHeader);
    }
}
