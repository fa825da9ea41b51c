/*
 * Turns Binder parcels into SDK value objects and writes one of them back. A TypedParcelCreator is
 * built with an integer type, and that one number picks the class produced by both newArray and
 * createFromParcel. Most types are read as a header-framed record. ParcelReader.readHeader gives
 * the end position, a loop reads one int per field, uses its low 16 bits as the field id and
 * passes the whole int to a typed ParcelReader call, then checkEnd closes the record. Types 24 to
 * 28 and the default branch read unframed positional data or hand the parcel to a constructor.
 * writeStateHolder writes the record that type 6 reads back.
 */
package com.syremex.keyboard.sdk.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.syremex.keyboard.sdk.analytics2.AppInfoParcel;
import com.syremex.keyboard.sdk.analytics2.BundleParcel;
import com.syremex.keyboard.sdk.analytics2.EventParcel;
import com.syremex.keyboard.sdk.analytics2.EventRecord;
import com.syremex.keyboard.sdk.analytics2.ParamsParcel;
import com.syremex.keyboard.sdk.analytics2.PropertyValue;
import com.syremex.keyboard.sdk.analytics2.TimedEntry;
import com.syremex.keyboard.sdk.dialog.DialogRequest;
import com.syremex.keyboard.sdk.dialog.DialogRequestImpl;
import com.syremex.keyboard.sdk.immutable.ParcelableString;
import com.syremex.keyboard.sdk.range.Entity;
import com.syremex.keyboard.sdk.range.IntPair;
import com.syremex.keyboard.sdk.range.LongValue;
import com.syremex.keyboard.sdk.range.RangeState;
import com.syremex.keyboard.sdk.reader.ParcelReader;
import com.syremex.keyboard.sdk.record.ParcelRecord;
import com.syremex.keyboard.sdk.state.StateParcel;
import com.syremex.keyboard.sdk.status.BinderOptions;
import com.syremex.keyboard.sdk.status.BinderRequest;
import com.syremex.keyboard.sdk.status.StatusInfo;
import com.syremex.keyboard.sdk.status.StatusResult;
import com.syremex.keyboard.sdk.status.VersionedName;
import com.syremex.keyboard.sdk.wrapped.IntentResult;
import com.syremex.keyboard.sdk.wrapped.StringListParcel;
import com.syremex.keyboard.sdk.wrapped.WrappedAccountRequest;
import com.syremex.keyboard.sdk.wrapped.WrappedAccountResponse;
import com.syremex.keyboard.sdk.writer.ParcelWriter;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

/**
 * Each instance serves one class, fixed by type. The same number must map to the same class in
 * newArray and createFromParcel, so adding a type means adding a case to both switches. Any type
 * outside 0 to 28, negatives included, falls to the default branches and yields DialogRequest
 * arrays and DialogRequestImpl objects.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Selector read by both switches. It is final, so one creator never changes which class it
     * builds.
     */
    public final int type;

    /**
     * There is no range check here. An unmapped value is accepted and only shows up later as the
     * DialogRequest default.
     */
    public TypedParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Writes a StateHolder as one framed record whose field ids match the reader in
     * createFromParcel case 6, which rebuilds it. The int returned by beginHeader must be passed
     * to finishHeader after the last field; a field written after finishHeader would land outside
     * the record. Id 9 is never written and the reader has no case 9 either, so the numbering
     * jumps from 8 to 10 on both sides.
     */
    public static void writeStateHolder(StateHolder holder, Parcel parcel, int flags) {
        // 20293 is the object header id used by the reader side
        int start = ParcelWriter.beginHeader(parcel, 20293);
        // The reader matches on field ids, not on position, so these calls could be reordered
        // without breaking decoding. An id must not be renumbered unless case 6 changes with it.
        ParcelWriter.writeInt(parcel, 1, holder.version);
        ParcelWriter.writeInt(parcel, 2, holder.kind);
        ParcelWriter.writeInt(parcel, 3, holder.level);
        ParcelWriter.writeString(parcel, 4, holder.name);
        ParcelWriter.writeBinder(parcel, 5, holder.binder);
        // scopes, availableNames and requestedNames are written as typed arrays with the caller's
        // flags, the same flags passed to the nested account parcelable on field 8.
        ParcelWriter.writeTypedArray(parcel, 6, holder.scopes, flags);
        ParcelWriter.writeBundle(parcel, 7, holder.extras);
        ParcelWriter.writeParcelable(parcel, 8, holder.account, flags);
        ParcelWriter.writeTypedArray(parcel, 10, holder.availableNames, flags);
        ParcelWriter.writeTypedArray(parcel, 11, holder.requestedNames, flags);
        ParcelWriter.writeBoolean(parcel, 12, holder.enabled);
        ParcelWriter.writeInt(parcel, 13, holder.mode);
        ParcelWriter.writeBoolean(parcel, 14, holder.active);
        ParcelWriter.writeString(parcel, 15, holder.tag);
        // Closes the record opened at start, so it must be the last write for this object.
        ParcelWriter.finishHeader(parcel, start);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new RecordParcel[size];
            case 1:
                return new AccountRequest[size];
            case 2:
                return new AccountResponse[size];
            case 3:
                return new BaseConfig[size];
            case 4:
                return new BundleInfo[size];
            case 5:
                return new ExtendedConfig[size];
            case 6:
                return new StateHolder[size];
            case 7:
                return new StatusResult[size];
            case 8:
                return new VersionedName[size];
            case 9:
                return new BinderOptions[size];
            case 10:
                return new StatusInfo[size];
            case 11:
                return new BinderRequest[size];
            case 12:
                return new ParcelableString[size];
            case 13:
                return new EventParcel[size];
            case 14:
                return new BundleParcel[size];
            case 15:
                return new ParamsParcel[size];
            case 16:
                return new EventRecord[size];
            case 17:
                return new TimedEntry[size];
            case 18:
                return new PropertyValue[size];
            case 19:
                return new AppInfoParcel[size];
            case 20:
                return new IntentResult[size];
            case 21:
                return new StringListParcel[size];
            case 22:
                return new WrappedAccountRequest[size];
            case 23:
                return new WrappedAccountResponse[size];
            case 24:
                return new ParcelRecord[size];
            case 25:
                return new RangeState[size];
            case 26:
                return new LongValue[size];
            case 27:
                return new IntPair[size];
            case 28:
                return new StateParcel[size];
            default:
                return new DialogRequest[size];
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel source) {
        switch (this.type) {
            case 0: {
                // end is the position where this record stops. Both the loop condition and
                // checkEnd compare against it.
                int end = ParcelReader.readHeader(source);
                // lastValue starts at -1, not 0, so a record without field 9 yields -1 while every
                // other int field here falls back to 0.
                int lastValue = -1;
                long startTime = 0L;
                long endTime = 0L;
                int code = 0;
                int status = 0;
                int count = 0;
                int flags = 0;
                String firstName = null;
                String secondName = null;
                // Each pass reads one field int and then that field's value through the calls
                // below, so fields may arrive in any order.
                while (source.dataPosition() < end) {
                    int readInt = source.readInt();
                    // The char cast keeps only the low 16 bits as the field id, while readInt with
                    // its upper bits intact is what each ParcelReader call receives. For example,
                    // a header int of 0x00080003 selects case 3.
                    switch ((char) readInt) {
                        case 1:
                            code = ParcelReader.readInt(source, readInt);
                            break;
                        case 2:
                            status = ParcelReader.readInt(source, readInt);
                            break;
                        case 3:
                            count = ParcelReader.readInt(source, readInt);
                            break;
                        case 4:
                            startTime = ParcelReader.readLong(source, readInt);
                            break;
                        case 5:
                            endTime = ParcelReader.readLong(source, readInt);
                            break;
                        case 6:
                            // Strings here stay null when their id is absent, unlike case 19,
                            // where three strings default to empty.
                            firstName = ParcelReader.readString(source, readInt);
                            break;
                        case 7:
                            secondName = ParcelReader.readString(source, readInt);
                            break;
                        case 8:
                            flags = ParcelReader.readInt(source, readInt);
                            break;
                        case 9:
                            lastValue = ParcelReader.readInt(source, readInt);
                            break;
                        default:
                            // Ids other than 1 to 9 are passed to skip instead of being stored.
                            ParcelReader.skip(source, readInt);
                            break;
                    }
                }
                // Runs once the loop exits with dataPosition at or past end. It is this record's
                // only end check, so it must stay after the loop and before the object is built.
                ParcelReader.checkEnd(source, end);
                // The constructor order differs from the ids: the longs from ids 4 and 5 follow
                // count, and lastValue from id 9 comes last.
                return new RecordParcel(code, status, count, startTime, endTime, firstName, secondName, flags, lastValue);
            }
            case 1: {
                int end = ParcelReader.readHeader(source);
                int version = 0;
                Account account = null;
                int mode = 0;
                GoogleSignInAccount signInAccount = null;
                while (source.dataPosition() < end) {
                    int readInt = source.readInt();
                    // The same header loop is written as an if chain. The != test on the last id
                    // sends every unmatched id to skip, and the final else handles that last id,
                    // here 4.
                    char field = (char) readInt;
                    if (field == 1) {
                        version = ParcelReader.readInt(source, readInt);
                    } else if (field == 2) {
                        // Nested parcelables are read through the CREATOR of their class, and
                        // account stays null when field 2 is absent.
                        account = (Account) ParcelReader.readParcelable(source, readInt, Account.CREATOR);
                    } else if (field == 3) {
                        mode = ParcelReader.readInt(source, readInt);
                    } else if (field != 4) {
                        ParcelReader.skip(source, readInt);
                    } else {
                        signInAccount = (GoogleSignInAccount) ParcelReader.readParcelable(source, readInt,
                                GoogleSignInAccount.CREATOR);
                    }
                }
                ParcelReader.checkEnd(source, end);
                return new AccountRequest(version, account, mode, signInAccount);
            }
            case 2: {
                int end = ParcelReader.readHeader(source);
                int version = 0;
                IBinder binder = null;
                // result holds a nested StatusResult record decoded through StatusResult.CREATOR
                // and stays null if id 3 is missing.
                StatusResult result = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (source.dataPosition() < end) {
                    int readInt = source.readInt();
                    switch ((char) readInt) {
                        case 1:
                            version = ParcelReader.readInt(source, readInt);
                            break;
                        case 2:
                            // The binder is read as a raw IBinder, not as a parcelable.
                            binder = ParcelReader.readBinder(source, readInt);
                            break;
                        case 3:
                            result = (StatusResult) ParcelReader.readParcelable(source, readInt, StatusResult.CREATOR);
                            break;
                        case 4:
                            firstFlag = ParcelReader.readBoolean(source, readInt);
                            break;
                        case 5:
                            secondFlag = ParcelReader.readBoolean(source, readInt);
                            break;
                        default:
                            ParcelReader.skip(source, readInt);
                            break;
                    }
                }
                ParcelReader.checkEnd(source, end);
                // Arguments follow id order 1 to 5.
                return new AccountResponse(version, binder, result, firstFlag, secondFlag);
            }
            case 3: {
                int end = ParcelReader.readHeader(source);
                int version = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                int firstValue = 0;
                int secondValue = 0;
                while (source.dataPosition() < end) {
                    int readInt = source.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        version = ParcelReader.readInt(source, readInt);
                    } else if (field == 2) {
                        firstFlag = ParcelReader.readBoolean(source, readInt);
                    } else if (field == 3) {
                        secondFlag = ParcelReader.readBoolean(source, readInt);
                    } else if (field == 4) {
                        // Both int values default to 0 and both flags to false, so an empty record
                        // gives a BaseConfig with version 0, false flags and zero values.
                        firstValue = ParcelReader.readInt(source, readInt);
                    } else if (field != 5) {
                        ParcelReader.skip(source, readInt);
                    } else {
                        secondValue = ParcelReader.readInt(source, readInt);
                    }
                }
                ParcelReader.checkEnd(source, end);
                // Arguments follow id order 1 to 5.
                return new BaseConfig(version, firstFlag, secondFlag, firstValue, secondValue);
            }
            case 4: {
                int end = ParcelReader.readHeader(source);
                Bundle bundle = null;
                VersionedName[] names = null;
                int count = 0;
                ExtendedConfig config = null;
                while (source.dataPosition() < end) {
                    int readInt = source.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        bundle = ParcelReader.readBundle(source, readInt);
                    } else if (field == 2) {
                        // names is a typed array rebuilt with VersionedName.CREATOR and stays null
                        // when field 2 is missing.
                        names = (VersionedName[]) ParcelReader.readTypedArray(source, readInt, VersionedName.CREATOR);
                    } else if (field == 3) {
                        count = ParcelReader.readInt(source, readInt);
                    } else if (field != 4) {
                        ParcelReader.skip(source, readInt);
                    } else {
                        // config nests a whole ExtendedConfig record read through its own CREATOR.
                        // ExtendedConfig in turn nests a BaseConfig, so one BundleInfo may carry
                        // three levels of framed records.
                        config = (ExtendedConfig) ParcelReader.readParcelable(source, readInt, ExtendedConfig.CREATOR);
                    }
                }
                ParcelReader.checkEnd(source, end);
                return new BundleInfo(bundle, names, count, config);
            }
            case 5: {
                int end = ParcelReader.readHeader(source);
                BaseConfig baseConfig = null;
                int[] firstValues = null;
                int[] secondValues = null;
                int count = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (source.dataPosition() < end) {
                    int readInt = source.readInt();
                    switch ((char) readInt) {
                        case 1:
                            baseConfig = (BaseConfig) ParcelReader.readParcelable(source, readInt, BaseConfig.CREATOR);
                            break;
                        case 2:
                            firstFlag = ParcelReader.readBoolean(source, readInt);
                            break;
                        case 3:
                            secondFlag = ParcelReader.readBoolean(source, readInt);
                            break;
                        case 4: {
                            // Int arrays are decoded by hand. The size taken from the field int
                            // serves as the payload length, and a size of 0 leaves the array null
                            // rather than empty.
                            int size = ParcelReader.readSize(source, readInt);
                            int dataPosition = source.dataPosition();
                            if (size != 0) {
                                firstValues = source.createIntArray();
                                // The position is set from the recorded start plus size, not left
                                // where createIntArray stopped, so the next field begins exactly
                                // at this field's declared end. For example, a payload of size 12
                                // starting at position 100 resumes reading at 112.
                                source.setDataPosition(dataPosition + size);
                            } else {
                                firstValues = null;
                            }
                            break;
                        }
                        case 5:
                            count = ParcelReader.readInt(source, readInt);
                            break;
                        case 6: {
                            int size = ParcelReader.readSize(source, readInt);
                            int dataPosition = source.dataPosition();
                            if (size != 0) {
                                // This uses the same handling as field 4. secondValues is null
                                // both when field 6 is absent and when it has size 0.
                                secondValues = source.createIntArray();
                                source.setDataPosition(dataPosition + size);
                            } else {
                                secondValues = null;
                            }
                            break;
                        }
                        default:
                            ParcelReader.skip(source, readInt);
                            break;
                    }
                }
                ParcelReader.checkEnd(source, end);
                // In the constructor, count sits between the two arrays, just as its id 5 falls
                // between ids 4 and 6.
                return new ExtendedConfig(baseConfig, firstFlag, secondFlag, firstValues, count, secondValues);
            }
            case 6: {
                int end = ParcelReader.readHeader(source);
                // Unlike the other cases, these defaults are non-null: scopes and both name arrays
                // start as the StateHolder constants, and extras starts as a fresh Bundle. An
                // absent field leaves these defaults in place.
                Scope[] scopes = StateHolder.DEFAULT_SCOPES;
                Bundle extras = new Bundle();
                VersionedName[] availableNames = StateHolder.DEFAULT_NAMES;
                // requestedNames starts as the same array object as availableNames, so until field
                // 11 arrives both refer to DEFAULT_NAMES, and an in-place change to one would show
                // in the other.
                VersionedName[] requestedNames = availableNames;
                int version = 0;
                int kind = 0;
                int level = 0;
                boolean enabled = false;
                int mode = 0;
                boolean active = false;
                String name = null;
                IBinder binder = null;
                Account account = null;
                String tag = null;
                while (source.dataPosition() < end) {
                    int readInt = source.readInt();
                    switch ((char) readInt) {
                        case 1:
                            // version, kind and level at ids 1 to 3 match the first three writes
                            // in writeStateHolder.
                            version = ParcelReader.readInt(source, readInt);
                            break;
                        case 2:
                            kind = ParcelReader.readInt(source, readInt);
                            break;
                        case 3:
                            level = ParcelReader.readInt(source, readInt);
                            break;
                        case 4:
                            name = ParcelReader.readString(source, readInt);
                            break;
                        case 5:
                            binder = ParcelReader.readBinder(source, readInt);
                            break;
                        case 6:
                            scopes = (Scope[]) ParcelReader.readTypedArray(source, readInt, Scope.CREATOR);
                            break;
                        case 7:
                            // Field 7 replaces the fresh Bundle made above, so that default is
                            // kept only when the record carries no extras.
                            extras = ParcelReader.readBundle(source, readInt);
                            break;
                        case 8:
                            account = (Account) ParcelReader.readParcelable(source, readInt, Account.CREATOR);
                            break;
                        // There is no case 9: writeStateHolder never writes that id, and one found
                        // here goes to skip.
                        case 10:
                            availableNames = (VersionedName[]) ParcelReader.readTypedArray(source, readInt,
                                    VersionedName.CREATOR);
                            break;
                        case 11:
                            requestedNames = (VersionedName[]) ParcelReader.readTypedArray(source, readInt,
                                    VersionedName.CREATOR);
                            break;
                        case 12:
                            enabled = ParcelReader.readBoolean(source, readInt);
                            break;
                        case 13:
                            mode = ParcelReader.readInt(source, readInt);
                            break;
                        case 14:
                            active = ParcelReader.readBoolean(source, readInt);
                            break;
                        case 15:
                            tag = ParcelReader.readString(source, readInt);
                            break;
                        default:
                            ParcelReader.skip(source, readInt);
                            break;
                    }
                }
                ParcelReader.checkEnd(source, end);
                // Arguments follow the same order as the writes in writeStateHolder, ids 1 to 8
                // then 10 to 15.
                return new StateHolder(version, kind, level, name, binder, scopes, extras, account, availableNames,
                        requestedNames, enabled, mode, active, tag);
            }
            case 7: {
                int end = ParcelReader.readHeader(source);
                String message = null;
                PendingIntent pendingIntent = null;
                int code = 0;
                int version = 0;
                while (source.dataPosition() < end) {
                    int readInt = source.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        version = ParcelReader.readInt(source, readInt);
                    } else if (field == 2) {
                        code = ParcelReader.readInt(source, readInt);
                    } else if (field == 3) {
                        // pendingIntent is decoded with the platform's PendingIntent.CREATOR and
                        // stays null without id 3.
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(source, readInt,
                                PendingIntent.CREATOR);
                    } else if (field != 4) {
                        ParcelReader.skip(source, readInt);
                    } else {
                        message = ParcelReader.readString(source, readInt);
                    }
                }
                ParcelReader.checkEnd(source, end);
                // StatusResult takes version, code, pendingIntent and message in id order 1 to 4,
                // although the locals above are declared in reverse.
                return new StatusResult(version, code, pendingIntent, message);
            }
            case 8: {
                String name = null;
                int end = ParcelReader.readHeader(source);
                // value defaults to -1 while number defaults to 0, so a VersionedName without
                // field 3 carries -1.
                long value = -1L;
                int number = 0;
                while (source.dataPosition() < end) {
                    int readInt = source.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        name = ParcelReader.readString(source, readInt);
                    } else if (field == 2) {
                        number = ParcelReader.readInt(source, readInt);
                    } else if (field != 3) {
                        ParcelReader.skip(source, readInt);
                    } else {
                        value = ParcelReader.readLong(source, readInt);
                    }
                }
                ParcelReader.checkEnd(source, end);
                return new VersionedName(name, number, value);
            }
            case 9: {
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                IBinder binder = null;
                int end = ParcelReader.readHeader(source);
                String name = null;
                while (source.dataPosition() < end) {
                    int readInt = source.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        name = ParcelReader.readString(source, readInt);
                    } else if (field == 2) {
                        firstFlag = ParcelReader.readBoolean(source, readInt);
                    } else if (field == 3) {
                        secondFlag = ParcelReader.readBoolean(source, readInt);
                    } else if (field == 4) {
                        binder = ParcelReader.readBinder(source, readInt);
                    } else if (field != 5) {
                        ParcelReader.skip(source, readInt);
                    } else {
                        thirdFlag = ParcelReader.readBoolean(source, readInt);
                    }
                }
                ParcelReader.checkEnd(source, end);
                // Arguments follow id order 1 to 5, with the binder from id 4 placed before the
                // flag from id 5.
                return new BinderOptions(name, firstFlag, secondFlag, binder, thirdFlag);
            }
            case 10: {
                int firstValue = 0;
                int secondValue = 0;
                String name = null;
                boolean flag = false;
                int end = ParcelReader.readHeader(source);
                while (source.dataPosition() < end) {
                    int readInt = source.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        flag = ParcelReader.readBoolean(source, readInt);
                    } else if (field == 2) {
                        name = ParcelReader.readString(source, readInt);
                    } else if (field == 3) {
                        firstValue = ParcelReader.readInt(source, readInt);
                    } else if (field != 4) {
                        ParcelReader.skip(source, readInt);
                    } else {
                        secondValue = ParcelReader.readInt(source, readInt);
                    }
                }
                ParcelReader.checkEnd(source, end);
                // Arguments are not in id order: the ints from ids 3 and 4 come first, and the
                // flag from id 1 comes last.
                return new StatusInfo(firstValue, secondValue, name, flag);
            }
            case 11: {
                IBinder binder = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                String name = null;
                int end = ParcelReader.readHeader(source);
                while (source.dataPosition() < end) {
                    int readInt = source.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        name = ParcelReader.readString(source, readInt);
                    } else if (field == 2) {
                        binder = ParcelReader.readBinder(source, readInt);
                    } else if (field == 3) {
                        firstFlag = ParcelReader.readBoolean(source, readInt);
                    } else if (field != 4) {
                        ParcelReader.skip(source, readInt);
                    } else {
                        secondFlag = ParcelReader.readBoolean(source, readInt);
                    }
                }
                ParcelReader.checkEnd(source, end);
                // BinderRequest gets name, binder and then the flags from ids 3 and 4, which is id
                // order.
                return new BinderRequest(name, binder, firstFlag, secondFlag);
            }
            case 12: {
                int end = ParcelReader.readHeader(source);
                String value = null;
                while (source.dataPosition() < end) {
                    int readInt = source.readInt();
                    // Only id 2 is read. Id 1 and any other id are skipped, so value stays null
                    // unless field 2 is present.
                    if ((char) readInt != 2) {
                        ParcelReader.skip(source, readInt);
                    } else {
                        value = ParcelReader.readString(source, readInt);
                    }
                }
                ParcelReader.checkEnd(source, end);
                return new ParcelableString(value);
            }
            case 13: {
                int end = ParcelReader.readHeader(source);
                long firstTime = 0L;
                long secondTime = 0L;
                long thirdTime = 0L;
                boolean flag = false;
                String firstName = null;
                String secondName = null;
                PropertyValue property = null;
                String label = null;
                EventRecord firstEvent = null;
                EventRecord secondEvent = null;
                EventRecord thirdEvent = null;
                while (source.dataPosition() < end) {
                    int readInt = source.readInt();
                    // Id 1 has no case and is skipped. Ids 2 to 12 fill eleven values, and three
                    // of them, ids 8, 10 and 12, are nested EventRecord records.
                    switch ((char) readInt) {
                        case 2:
                            firstName = ParcelReader.readString(source, readInt);
                            break;
                        case 3:
                            secondName = ParcelReader.readString(source, readInt);
                            break;
                        case 4:
                            property = (PropertyValue) ParcelReader.readParcelable(source, readInt, PropertyValue.CREATOR);
                            break;
                        case 5:
                            firstTime = ParcelReader.readLong(source, readInt);
                            break;
                        case 6:
                            flag = ParcelReader.readBoolean(source, readInt);
                            break;
                        case 7:
                            label = ParcelReader.readString(source, readInt);
                            break;
                        case 8:
                            firstEvent = (EventRecord) ParcelReader.readParcelable(source, readInt, EventRecord.CREATOR);
                            break;
                        case 9:
                            secondTime = ParcelReader.readLong(source, readInt);
                            break;
                        case 10:
                            secondEvent = (EventRecord) ParcelReader.readParcelable(source, readInt, EventRecord.CREATOR);
                            break;
                        case 11:
                            thirdTime = ParcelReader.readLong(source, readInt);
                            break;
                        case 12:
                            thirdEvent = (EventRecord) ParcelReader.readParcelable(source, readInt, EventRecord.CREATOR);
                            break;
                        default:
                            ParcelReader.skip(source, readInt);
                            break;
                    }
                }
                ParcelReader.checkEnd(source, end);
                // The constructor takes the eleven values in id order 2 to 12.
                return new EventParcel(firstName, secondName, property, firstTime, flag, label, firstEvent, secondTime,
                        secondEvent, thirdTime, thirdEvent);
            }
            case 14: {
                Bundle bundle = null;
                int end = ParcelReader.readHeader(source);
                while (source.dataPosition() < end) {
                    int readInt = source.readInt();
                    // BundleParcel reads its bundle from id 1, while ParamsParcel in case 15 uses
                    // id 2. A record with the other layout would leave the bundle null.
                    if ((char) readInt != 1) {
                        ParcelReader.skip(source, readInt);
                    } else {
                        bundle = ParcelReader.readBundle(source, readInt);
                    }
                }
                ParcelReader.checkEnd(source, end);
                return new BundleParcel(bundle);
            }
            case 15: {
                Bundle bundle = null;
                int end = ParcelReader.readHeader(source);
                while (source.dataPosition() < end) {
                    int readInt = source.readInt();
                    if ((char) readInt != 2) {
                        ParcelReader.skip(source, readInt);
                    } else {
                        bundle = ParcelReader.readBundle(source, readInt);
                    }
                }
                ParcelReader.checkEnd(source, end);
                return new ParamsParcel(bundle);
            }
            case 16: {
                String name = null;
                int end = ParcelReader.readHeader(source);
                String origin = null;
                long timestamp = 0L;
                ParamsParcel params = null;
                while (source.dataPosition() < end) {
                    int readInt = source.readInt();
                    char field = (char) readInt;
                    if (field == 2) {
                        name = ParcelReader.readString(source, readInt);
                    } else if (field == 3) {
                        // params nests a ParamsParcel record. The constructor takes name, params,
                        // origin and timestamp, which is id order 2 to 5.
                        params = (ParamsParcel) ParcelReader.readParcelable(source, readInt, ParamsParcel.CREATOR);
                    } else if (field == 4) {
                        origin = ParcelReader.readString(source, readInt);
                    } else if (field != 5) {
                        ParcelReader.skip(source, readInt);
                    } else {
                        timestamp = ParcelReader.readLong(source, readInt);
                    }
                }
                ParcelReader.checkEnd(source, end);
                return new EventRecord(name, params, origin, timestamp);
            }
            case 17: {
                String name = null;
                long timestamp = 0L;
                int value = 0;
                int end = ParcelReader.readHeader(source);
                while (source.dataPosition() < end) {
                    int readInt = source.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        name = ParcelReader.readString(source, readInt);
                    } else if (field == 2) {
                        timestamp = ParcelReader.readLong(source, readInt);
                    } else if (field != 3) {
                        ParcelReader.skip(source, readInt);
                    } else {
                        value = ParcelReader.readInt(source, readInt);
                    }
                }
                ParcelReader.checkEnd(source, end);
                // TimedEntry takes timestamp and value before name, although name is id 1.
                return new TimedEntry(timestamp, value, name);
            }
            case 18: {
                String name = null;
                // Boxed locals let the long, float and double fields tell an absent or empty field
                // apart from a stored zero: they stay null unless their field has a nonzero size.
                Long longValue = null;
                Float floatValue = null;
                String stringValue = null;
                String origin = null;
                Double doubleValue = null;
                int version = 0;
                long timestamp = 0L;
                int end = ParcelReader.readHeader(source);
                while (source.dataPosition() < end) {
                    int readInt = source.readInt();
                    switch ((char) readInt) {
                        case 1:
                            version = ParcelReader.readInt(source, readInt);
                            break;
                        case 2:
                            name = ParcelReader.readString(source, readInt);
                            break;
                        case 3:
                            timestamp = ParcelReader.readLong(source, readInt);
                            break;
                        case 4: {
                            int size = ParcelReader.readSize(source, readInt);
                            if (size != 0) {
                                // checkSize gets the expected width, 8 bytes for a long, before
                                // the value is read directly with Parcel.readLong instead of a
                                // ParcelReader helper.
                                ParcelReader.checkSize(source, size, 8);
                                longValue = source.readLong();
                            } else {
                                longValue = null;
                            }
                            break;
                        }
                        case 5: {
                            int size = ParcelReader.readSize(source, readInt);
                            if (size != 0) {
                                ParcelReader.checkSize(source, size, 4);
                                // A float is 4 bytes, so the expected width passed to checkSize is
                                // 4 here.
                                floatValue = source.readFloat();
                            } else {
                                floatValue = null;
                            }
                            break;
                        }
                        case 6:
                            stringValue = ParcelReader.readString(source, readInt);
                            break;
                        case 7:
                            origin = ParcelReader.readString(source, readInt);
                            break;
                        case 8: {
                            int size = ParcelReader.readSize(source, readInt);
                            if (size != 0) {
                                ParcelReader.checkSize(source, size, 8);
                                // A double is 8 bytes, like the long in field 4.
                                doubleValue = source.readDouble();
                            } else {
                                doubleValue = null;
                            }
                            break;
                        }
                        default:
                            ParcelReader.skip(source, readInt);
                            break;
                    }
                }
                ParcelReader.checkEnd(source, end);
                // Arguments follow id order 1 to 8.
                return new PropertyValue(version, name, timestamp, longValue, floatValue, stringValue, origin,
                        doubleValue);
            }
            case 19: {
                int end = ParcelReader.readHeader(source);
                // Three strings default to empty rather than null, so an AppInfoParcel without ids
                // 25, 26 or 31 still holds non-null status, state and locale.
                String status = "";
                String state = "";
                String locale = "";
                long createdAt = 0L;
                long updatedAt = 0L;
                long startTime = 0L;
                long endTime = 0L;
                long interval = 0L;
                long offset = 0L;
                long timeout = 0L;
                // limit defaults to Integer.MIN_VALUE widened to long, unlike the other longs
                // here, which default to 0.
                long limit = -2147483648L;
                // enabled and visible default to true while debug, shared and pinned default to
                // false, so leaving out ids 9 and 16 does not turn those two off.
                boolean enabled = true;
                boolean visible = true;
                boolean debug = false;
                int level = 0;
                boolean shared = false;
                boolean pinned = false;
                int count = 0;
                String key = null;
                String value = null;
                String label = null;
                String origin = null;
                String description = null;
                String category = null;
                String region = null;
                Boolean optIn = null;
                ArrayList<String> tags = null;
                String channel = null;
                String mode = null;
                // priority defaults to 100 when id 30 is absent.
                int priority = 100;
                while (source.dataPosition() < end) {
                    int readInt = source.readInt();
                    // Ids 1, 17, 20 and 33, and any id above 34, have no case and go to skip.
                    switch ((char) readInt) {
                        case 2:
                            key = ParcelReader.readString(source, readInt);
                            break;
                        case 3:
                            value = ParcelReader.readString(source, readInt);
                            break;
                        case 4:
                            label = ParcelReader.readString(source, readInt);
                            break;
                        case 5:
                            origin = ParcelReader.readString(source, readInt);
                            break;
                        case 6:
                            createdAt = ParcelReader.readLong(source, readInt);
                            break;
                        case 7:
                            updatedAt = ParcelReader.readLong(source, readInt);
                            break;
                        case 8:
                            description = ParcelReader.readString(source, readInt);
                            break;
                        case 9:
                            enabled = ParcelReader.readBoolean(source, readInt);
                            break;
                        case 10:
                            debug = ParcelReader.readBoolean(source, readInt);
                            break;
                        case 11:
                            limit = ParcelReader.readLong(source, readInt);
                            break;
                        case 12:
                            category = ParcelReader.readString(source, readInt);
                            break;
                        case 13:
                            startTime = ParcelReader.readLong(source, readInt);
                            break;
                        case 14:
                            endTime = ParcelReader.readLong(source, readInt);
                            break;
                        case 15:
                            level = ParcelReader.readInt(source, readInt);
                            break;
                        case 16:
                            visible = ParcelReader.readBoolean(source, readInt);
                            break;
                        case 18:
                            shared = ParcelReader.readBoolean(source, readInt);
                            break;
                        case 19:
                            region = ParcelReader.readString(source, readInt);
                            break;
                        case 21: {
                            int size = ParcelReader.readSize(source, readInt);
                            if (size != 0) {
                                ParcelReader.checkSize(source, size, 4);
                                // This gives a Boolean with three states. Size 0 gives null;
                                // otherwise a 4-byte int is read, and any nonzero value means
                                // true, so 2 gives true.
                                optIn = source.readInt() != 0;
                            } else {
                                optIn = null;
                            }
                            break;
                        }
                        case 22:
                            interval = ParcelReader.readLong(source, readInt);
                            break;
                        case 23: {
                            int size = ParcelReader.readSize(source, readInt);
                            int dataPosition = source.dataPosition();
                            if (size != 0) {
                                // This follows the same pattern as the int arrays in case 5: the
                                // list is built, then the position is forced to the field's start
                                // plus size.
                                tags = source.createStringArrayList();
                                source.setDataPosition(dataPosition + size);
                            } else {
                                tags = null;
                            }
                            break;
                        }
                        case 24:
                            channel = ParcelReader.readString(source, readInt);
                            break;
                        case 25:
                            status = ParcelReader.readString(source, readInt);
                            break;
                        case 26:
                            state = ParcelReader.readString(source, readInt);
                            break;
                        case 27:
                            mode = ParcelReader.readString(source, readInt);
                            break;
                        case 28:
                            pinned = ParcelReader.readBoolean(source, readInt);
                            break;
                        case 29:
                            offset = ParcelReader.readLong(source, readInt);
                            break;
                        case 30:
                            priority = ParcelReader.readInt(source, readInt);
                            break;
                        case 31:
                            locale = ParcelReader.readString(source, readInt);
                            break;
                        case 32:
                            count = ParcelReader.readInt(source, readInt);
                            break;
                        case 34:
                            timeout = ParcelReader.readLong(source, readInt);
                            break;
                        default:
                            ParcelReader.skip(source, readInt);
                            break;
                    }
                }
                ParcelReader.checkEnd(source, end);
                // The thirty arguments follow ascending id order from 2 through 34, leaving out
                // the ids with no case. Use that order to line a new field up with its parameter.
                return new AppInfoParcel(key, value, label, origin, createdAt, updatedAt, description, enabled, debug,
                        limit, category, startTime, endTime, level, visible, shared, region, optIn, interval, tags,
                        channel, status, state, mode, pinned, offset, priority, locale, count, timeout);
            }
            case 20: {
                int end = ParcelReader.readHeader(source);
                Intent intent = null;
                int code = 0;
                int version = 0;
                while (source.dataPosition() < end) {
                    int readInt = source.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        version = ParcelReader.readInt(source, readInt);
                    } else if (field == 2) {
                        code = ParcelReader.readInt(source, readInt);
                    } else if (field != 3) {
                        ParcelReader.skip(source, readInt);
                    } else {
                        // The intent is a nested platform parcelable read with Intent.CREATOR.
                        intent = (Intent) ParcelReader.readParcelable(source, readInt, Intent.CREATOR);
                    }
                }
                ParcelReader.checkEnd(source, end);
                // IntentResult gets version, code and intent in id order.
                return new IntentResult(version, code, intent);
            }
            case 21: {
                int end = ParcelReader.readHeader(source);
                ArrayList<String> values = null;
                String name = null;
                while (source.dataPosition() < end) {
                    int readInt = source.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        // Field 1 is a string list handled like the arrays in case 5: size 0 gives
                        // null, otherwise the list is created and reading resumes at the field's
                        // start plus size.
                        int size = ParcelReader.readSize(source, readInt);
                        int dataPosition = source.dataPosition();
                        if (size != 0) {
                            values = source.createStringArrayList();
                            source.setDataPosition(dataPosition + size);
                        } else {
                            values = null;
                        }
                    } else if (field != 2) {
                        ParcelReader.skip(source, readInt);
                    } else {
                        name = ParcelReader.readString(source, readInt);
                    }
                }
                ParcelReader.checkEnd(source, end);
                return new StringListParcel(values, name);
            }
            case 22: {
                int version = 0;
                AccountRequest request = null;
                int end = ParcelReader.readHeader(source);
                while (source.dataPosition() < end) {
                    int readInt = source.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        version = ParcelReader.readInt(source, readInt);
                    } else if (field != 2) {
                        ParcelReader.skip(source, readInt);
                    } else {
                        // request is a full AccountRequest record nested as field 2.
                        request = (AccountRequest) ParcelReader.readParcelable(source, readInt, AccountRequest.CREATOR);
                    }
                }
                ParcelReader.checkEnd(source, end);
                return new WrappedAccountRequest(version, request);
            }
            case 23: {
                int version = 0;
                StatusResult result = null;
                AccountResponse response = null;
                int end = ParcelReader.readHeader(source);
                while (source.dataPosition() < end) {
                    int readInt = source.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        version = ParcelReader.readInt(source, readInt);
                    } else if (field == 2) {
                        result = (StatusResult) ParcelReader.readParcelable(source, readInt, StatusResult.CREATOR);
                    } else if (field != 3) {
                        ParcelReader.skip(source, readInt);
                    } else {
                        // Both the status and the response are nested records, and either stays
                        // null when its id is missing.
                        response = (AccountResponse) ParcelReader.readParcelable(source, readInt,
                                AccountResponse.CREATOR);
                    }
                }
                ParcelReader.checkEnd(source, end);
                return new WrappedAccountResponse(version, result, response);
            }
            case 24:
                // There is no header loop here: the parcel goes straight to the ParcelRecord
                // constructor, which reads this type's layout.
                return new ParcelRecord(source);
            case 25: {
                // This layout is unframed and read strictly in order: three IntPair values, one
                // Entity, then one int, each nested value using its own class's loader. Because
                // nothing is tagged, the writer must emit exactly this order.
                IntPair start = (IntPair) source.readParcelable(IntPair.class.getClassLoader());
                IntPair end = (IntPair) source.readParcelable(IntPair.class.getClassLoader());
                IntPair current = (IntPair) source.readParcelable(IntPair.class.getClassLoader());
                Entity entity = (Entity) source.readParcelable(Entity.class.getClassLoader());
                int readInt = source.readInt();
                // The constructor takes entity before current, so the third IntPair read becomes
                // the fourth argument.
                return new RangeState(start, end, entity, current, readInt);
            }
            case 26:
                // The value is a single raw long with no header.
                return new LongValue(source.readLong());
            case 27:
                // Java evaluates arguments left to right, so the first int in the parcel becomes
                // the first argument of IntPair.of. Swapping the writer's order would swap the
                // pair.
                return IntPair.of(source.readInt(), source.readInt());
            case 28:
                // As with case 24, the StateParcel constructor reads this type's layout from the
                // parcel.
                return new StateParcel(source);
            default: {
                // This is the fallback for every type outside 0 to 28: a PendingIntent loaded with
                // DialogRequest's class loader, followed by an int flag.
                PendingIntent pendingIntent = (PendingIntent) source.readParcelable(DialogRequest.class.getClassLoader());
                boolean flag;
                // Any nonzero int gives true, so 1 and -1 both set the flag, and only 0 clears it.
                if (source.readInt() != 0) {
                    flag = true;
                } else {
                    flag = false;
                }
                return new DialogRequestImpl(pendingIntent, flag);
            }
        }
    }
}
