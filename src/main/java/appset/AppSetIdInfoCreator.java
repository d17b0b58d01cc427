package appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads an AppSetIdInfo back from the fields AppSetIdInfo.writeToParcel writes: 1 appSetId, 2 scope.
 */
public final class AppSetIdInfoCreator implements Parcelable.Creator<AppSetIdInfo> {
    @Override
    public AppSetIdInfo createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String appSetId = null;
        int scope = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            if (field == 1) {
                appSetId = SafeParcelReader.createString(parcel, header);
            } else if (field == 2) {
                scope = SafeParcelReader.readInt(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AppSetIdInfo(appSetId, scope);
    }

    @Override
    public AppSetIdInfo[] newArray(int size) {
        return new AppSetIdInfo[size];
    }
}
