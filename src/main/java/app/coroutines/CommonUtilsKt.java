package app.coroutines;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;


import android.app.Activity;
import android.widget.Toast;

import androidx.navigation.Navigation;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.dortania.salawatcount.R;

import app.builders.MapBuilder;
import app.schema.ForeignKeyColumn;
import app.collections.CollectionsKt;
import app.collections.MapsKt;
import app.graphics.ColorUtilsKt;
import app.updates.Updatable;
import app.builders.SetBuilder;
import app.ErrorLogger;
import app.lambdas.SuspendLambda;
import app.provider.SetsKt;
import io.CloseableKt;
import text.StringUtils;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import runtime.NullChecks;

public abstract class CommonUtilsKt {
    public static final int DEFAULT_FLAGS = 0;
    public static final int DEFAULT_MODE = 0;
    public static final int DEFAULT_STATE = 0;
    public static final int DEFAULT_STYLE = 0;

    /**
     * Passes a null value with the flag false to update; what that changes is up to the Updatable
     * implementation.
     */
    public static void reset(Updatable updatable) {
        updatable.update(null, false);
    }

    /**
     * Tries three matches in order and returns the first hit, or -1 if none matches. The first is
     * the exact name, the second is the name wrapped in backticks, and the third, only up to API
     * 25, is a column whose name ends in ".name" or ".name`". It throws nothing for a missing
     * column; getColumnIndexOrThrow adds that.
     */
    public static final int getColumnIndex(SQLiteStatement statement, String name) {
        NullChecks.checkNotNullParameter("<this>", statement);
        int index = findColumnIndex(statement, name);
        if (index >= 0) {
            return index;
        }
        // A column reported as `id` is found here by a lookup for id.
        int quotedIndex = findColumnIndex(statement, "`" + name + "`");
        if (quotedIndex >= 0) {
            return quotedIndex;
        }
        // Up to API 25 the column name may also carry a prefix ending in ".name"
        if (Build.VERSION.SDK_INT > 25 || name.length() == 0) {
            return -1;
        }
        int columnCount = statement.getColumnCount();
        String suffix = ".".concat(name);
        String quotedSuffix = "." + name + "`";
        for (int i = 0; i < columnCount; i++) {
            String columnName = statement.getColumnName(i);
            // The length floor of name plus two rules out a bare ".id" for name "id" (3 chars
            // against a floor of 4), while "t.id" passes. The backtick variant also needs an
            // opening backtick, as in "`t.id`". The first matching column wins.
            if (columnName.length() >= name.length() + 2 && (StringUtils.endsWith(columnName, suffix) || (columnName.charAt(0) == '`' && StringUtils.endsWith(columnName, quotedSuffix)))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Compares each column name exactly and case-sensitively. With duplicate names the lowest
     * index wins, and zero columns or no match give -1. Unlike getColumnIndex it tries no quoted
     * or prefixed forms.
     */
    public static final int findColumnIndex(SQLiteStatement statement, String name) {
        NullChecks.checkNotNullParameter("<this>", statement);
        NullChecks.checkNotNullParameter("name", name);
        int columnCount = statement.getColumnCount();
        for (int i = 0; i < columnCount; i++) {
            if (name.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Each step is guarded, so a null window turns the call into a no-op. The context must still
     * be non-null, because it supplies the display width.
     */
    public static final void setupDialogWindow(Window window, Context context) {
        NullChecks.checkNotNullParameter("context", context);
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            attributes.windowAnimations = 2132018315;
        }
        if (window != null) {
            // Width is 90% of the display width, using integer division: 1080 px gives
            // (1080*90)/100 = 972 px. The -2 is WindowManager.LayoutParams.WRAP_CONTENT, so the
            // height follows the content.
            window.setLayout((context.getResources().getDisplayMetrics().widthPixels * 90) / 100, -2);
        }
    }

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    /**
     * An attribute that points at a color resource is resolved through getColor, and an inline
     * value is returned from data as it is. defaultColor is used only when the lookup yields no
     * TypedValue.
     */
    public static int resolveColor(Context context, int attribute, int defaultColor) {
        TypedValue themeAttribute = ErrorLogger.getThemeAttribute(context, attribute);
        Integer color = themeAttribute != null ? Integer.valueOf(themeAttribute.resourceId != 0 ? context.getColor(themeAttribute.resourceId) : themeAttribute.data) : null;
        return color != null ? color.intValue() : defaultColor;
    }

    /**
     * Resolves the attribute against the view's class and has no fallback. The returned TypedValue
     * is dereferenced directly, so the attribute must resolve.
     */
    public static int resolveViewColor(View view, int attribute) {
        Context context = view.getContext();
        TypedValue themeAttributeForView = ErrorLogger.getThemeAttributeForView(view.getContext(), view.getClass().getCanonicalName(), attribute);
        return themeAttributeForView.resourceId != 0 ? context.getColor(themeAttributeForView.resourceId) : themeAttributeForView.data;
    }

    /**
     * Adds a failure path on top of getColumnIndex. When all three matches miss, it collects every
     * column name of the statement into the message and throws IllegalArgumentException.
     */
    public static final int getColumnIndexOrThrow(SQLiteStatement statement, String name) {
        NullChecks.checkNotNullParameter("stmt", statement);
        int index = getColumnIndex(statement, name);
        if (index >= 0) {
            return index;
        }
        int columnCount = statement.getColumnCount();
        ArrayList columnNames = new ArrayList(columnCount);
        for (int i = 0; i < columnCount; i++) {
            columnNames.add(statement.getColumnName(i));
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist. Available columns: [" + CollectionsKt.joinToString(columnNames, null, null, null, null, 63) + "]");
    }

    /**
     * Builds "<sdkName>/<fixed build string> (<Device>; Android <release>)". The device part is
     * the model, prefixed by the manufacturer and a space unless the model already starts with it
     * (a case-sensitive test), then given a capital first letter. Manufacturer "acme" with model
     * "x1" gives "Acme x1".
     */
    public static final String buildUserAgent(String sdkName) {
        NullChecks.checkNotNullParameter("sdkName", sdkName);
        StringBuilder sb = new StringBuilder();
        sb.append(sdkName);
        sb.append("/5.3.7.50134052 (");
        String model = Build.MODEL;
        NullChecks.checkNotNullExpressionValue("Build.MODEL", model);
        String manufacturer = Build.MANUFACTURER;
        NullChecks.checkNotNullExpressionValue("Build.MANUFACTURER", manufacturer);
        if (!model.startsWith(manufacturer)) {
            model = manufacturer + " " + model;
        }
        String deviceName = model;
        NullChecks.checkNotNullExpressionValue("if (Build.MODEL.startsWi\u2026\" + Build.MODEL\n        }", deviceName);
        Locale locale = Locale.US;
        NullChecks.checkNotNullExpressionValue("Locale.US", locale);
        // Capitalize the first character of the device name
        if (deviceName.length() > 0) {
            char firstChar = deviceName.charAt(0);
            // Only a lowercase first character is changed; digits, symbols and capitals pass
            // through untouched.
            if (Character.isLowerCase(firstChar)) {
                StringBuilder capitalized = new StringBuilder();
                char title = Character.toTitleCase(firstChar);
                // Some characters have a title case form that differs from their upper case, such
                // as ǆ (title ǅ, upper Ǆ), and those take the title form. All others are
                // upper-cased with Locale.US, so the result does not depend on the device locale.
                if (title != Character.toUpperCase(firstChar)) {
                    capitalized.append(title);
                } else {
                    String head = deviceName.substring(0, 1);
                    NullChecks.checkNotNullExpressionValue("substring(...)", head);
                    String upperCase = head.toUpperCase(locale);
                    NullChecks.checkNotNullExpressionValue("toUpperCase(...)", upperCase);
                    capitalized.append(upperCase);
                }
                String rest = deviceName.substring(1);
                NullChecks.checkNotNullExpressionValue("substring(...)", rest);
                capitalized.append(rest);
                deviceName = capitalized.toString();
            }
        }
        sb.append(deviceName);
        sb.append("; Android ");
        sb.append(Build.VERSION.RELEASE);
        sb.append(')');
        return sb.toString();
    }

    // Converts the color to XYZ and checks whether its luminance (Y) is above one half
    public static boolean isLightColor(int color) {
        // A color value of 0, fully transparent black, returns false before any work. Alpha is
        // otherwise ignored, so only the RGB channels count.
        if (color == 0) {
            return false;
        }
        // Reuses one three-element array per thread instead of allocating on every call. All three
        // XYZ components are written, but only Y decides the result.
        ThreadLocal threadLocal = ColorUtilsKt.TEMP_ARRAY;
        double[] xyz = (double[]) threadLocal.get();
        if (xyz == null) {
            xyz = new double[3];
            threadLocal.set(xyz);
        }
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // This can only fail if TEMP_ARRAY already holds an array of another length.
        if (xyz.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }
        double redRatio = red / 255.0d;
        // Each channel is turned from sRGB into linear light: small ratios are divided by 12.92,
        // and the rest go through the 2.4 power curve. Mid gray 128 gives a ratio of about 0.502
        // and a linear value near 0.216.
        double linearRed = redRatio < 0.04045d ? redRatio / 12.92d : Math.pow((redRatio + 0.055d) / 1.055d, 2.4d);
        double greenRatio = green / 255.0d;
        double linearGreen = greenRatio < 0.04045d ? greenRatio / 12.92d : Math.pow((greenRatio + 0.055d) / 1.055d, 2.4d);
        double blueRatio = blue / 255.0d;
        double linearBlue = blueRatio < 0.04045d ? blueRatio / 12.92d : Math.pow((blueRatio + 0.055d) / 1.055d, 2.4d);
        xyz[0] = (0.1805d * linearBlue + (0.3576d * linearGreen + 0.4124d * linearRed)) * 100.0d;
        // Y weights linear red, green and blue by 0.2126, 0.7152 and 0.0722, so green dominates;
        // white gives Y = 100.
        xyz[1] = (0.0722d * linearBlue + (0.7152d * linearGreen + 0.2126d * linearRed)) * 100.0d;
        xyz[2] = (linearBlue * 0.9505d + (linearGreen * 0.1192d + linearRed * 0.0193d)) * 100.0d;
        // The threshold is half of full luminance. White (Y 100) counts as light, while mid gray
        // 128 (Y about 21.6) counts as dark.
        return xyz[1] / 100.0d > 0.5d;
    }

    /**
     * Builds a fresh list on each call and returns true for every value outside 8 to 11, negatives
     * included. For example, 7 gives true and 9 gives false.
     */
    public static final boolean isStandardType(int type) {
        return !ArraysKt.toList(new Integer[]{8, 9, 10, 11}).contains(type);
    }

    /**
     * Returns false for a downgrade when destructive migration on downgrade is allowed. Otherwise
     * it returns true only if requireMigration is set and fromVersion is not in the
     * getMigrationNotRequiredFrom set, or that set is null. From 3 to 2 with destructive downgrade
     * allowed gives false whatever requireMigration says; equal versions do not count as a
     * downgrade.
     */
    public static final boolean isCheckRequired(DatabaseConfiguration config, int fromVersion, int toVersion) {
        NullChecks.checkNotNullParameter("<this>", config);
        if (fromVersion > toVersion && config.allowDestructiveMigrationOnDowngrade) {
            return false;
        }
        if (config.requireMigration) {
            Set allowed = config.getMigrationNotRequiredFrom$room_runtime_release();
            if (allowed == null || !allowed.contains(fromVersion)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Never returns normally: every call throws IllegalArgumentException naming the key.
     */
    public static final void throwMissingSavedState(String key) {
        NullChecks.checkNotNullParameter("key", key);
        throw new IllegalArgumentException("No valid saved state was found for the key '" + key + "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly.");
    }

    /**
     * Scales the foreground's own alpha by alpha before compositing it over background. An opaque
     * foreground with alpha 0.5 gets round(127.5) = 128.
     */
    public static int overlayColor(int background, int foreground, float alpha) {
        return ColorUtilsKt.compositeColors(ColorUtilsKt.setAlphaComponent(foreground, Math.round(Color.alpha(foreground) * alpha)), background);
    }

    /**
     * Stores an explicit null String, so the key is present with a null value.
     */
    public static final void putNullString(Bundle bundle, String key) {
        NullChecks.checkNotNullParameter("key", key);
        bundle.putString(key, null);
    }

    public static final void putBundle(Bundle bundle, String key, Bundle value) {
        NullChecks.checkNotNullParameter("key", key);
        NullChecks.checkNotNullParameter("value", value);
        bundle.putBundle(key, value);
    }

    /**
     * putStringArrayList needs an ArrayList. An ArrayList argument is passed on as that same
     * instance, and any other list is first copied into a new ArrayList.
     */
    public static final void putStringList(Bundle bundle, String key, List list) {
        Collection collection = (Collection) list;
        bundle.putStringArrayList(key, collection instanceof ArrayList ? (ArrayList) collection : new ArrayList(collection));
    }

    // Reads columns, foreign keys and indices of a table through PRAGMA queries
    public static TableInfo readTableInfo(SQLiteConnection connection, String tableName) throws Exception {
        NullChecks.checkNotNullParameter("connection", connection);
        SQLiteStatement columnStatement = connection.prepare("PRAGMA table_info(`" + tableName + "`)");
        Map columns;
        try {
            if (columnStatement.step()) {
                int nameIndex = getColumnIndex(columnStatement, "name");
                int typeIndex = getColumnIndex(columnStatement, "type");
                int notNullIndex = getColumnIndex(columnStatement, "notnull");
                int primaryKeyIndex = getColumnIndex(columnStatement, "pk");
                int defaultValueIndex = getColumnIndex(columnStatement, "dflt_value");
                MapBuilder mapBuilder = new MapBuilder();
                do {
                    String name = columnStatement.getText(nameIndex);
                    String type = columnStatement.getText(typeIndex);
                    // notnull is a 0/1 flag, and pk is the column's 1-based position in the
                    // primary key, 0 when the column is not part of it.
                    boolean notNull = columnStatement.getLong(notNullIndex) != 0L;
                    int primaryKeyPosition = (int) columnStatement.getLong(primaryKeyIndex);
                    String defaultValue = columnStatement.isNull(defaultValueIndex) ? null : columnStatement.getText(defaultValueIndex);
                    mapBuilder.put(name, new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, 2));
                } while (columnStatement.step());
                columns = mapBuilder.build();
            } else {
                columns = MapsKt.EMPTY_MAP;
            }
        } catch (Throwable th) {
            CloseableKt.closeFinally(columnStatement, th);
            throw th;
        }
        columnStatement.close();
        SQLiteStatement foreignKeyStatement = connection.prepare("PRAGMA foreign_key_list(`" + tableName + "`)");
        SetBuilder foreignKeys;
        try {
            int idIndex = getColumnIndex(foreignKeyStatement, "id");
            int seqIndex = getColumnIndex(foreignKeyStatement, "seq");
            int tableIndex = getColumnIndex(foreignKeyStatement, "table");
            int onDeleteIndex = getColumnIndex(foreignKeyStatement, "on_delete");
            int onUpdateIndex = getColumnIndex(foreignKeyStatement, "on_update");
            // readForeignKeyColumns reads the column pairs of every key first. reset then rewinds
            // the statement, so the loop below starts again at the first row.
            List keyColumns = ViewUtils.readForeignKeyColumns(foreignKeyStatement);
            foreignKeyStatement.reset();
            SetBuilder setBuilder = new SetBuilder();
            while (foreignKeyStatement.step()) {
                // A key over several columns has one row per column, numbered by seq from 0. Only
                // seq 0 rows create a ForeignKey, and its column lists gather every keyColumns
                // entry with the same id. Key 0 over (a, b) gives rows with seq 0 and 1, and one
                // ForeignKey with from [a, b].
                if (foreignKeyStatement.getLong(seqIndex) != 0L) {
                    continue;
                }
                int id = (int) foreignKeyStatement.getLong(idIndex);
                ArrayList fromColumns = new ArrayList<>();
                ArrayList toColumns = new ArrayList<>();
                ArrayList matchingColumns = new ArrayList<>();
                for (Object column : (Iterable) keyColumns) {
                    if (((ForeignKeyColumn) column).id == id) {
                        matchingColumns.add(column);
                    }
                }
                for (ForeignKeyColumn column : (ArrayList<ForeignKeyColumn>) matchingColumns) {
                    fromColumns.add(column.fromColumn);
                    toColumns.add(column.toColumn);
                }
                setBuilder.add(new TableInfo.ForeignKey(foreignKeyStatement.getText(tableIndex), foreignKeyStatement.getText(onDeleteIndex), foreignKeyStatement.getText(onUpdateIndex), fromColumns, toColumns));
            }
            foreignKeys = SetsKt.buildSet(setBuilder);
        } catch (Throwable th) {
            CloseableKt.closeFinally(foreignKeyStatement, th);
            throw th;
        }
        foreignKeyStatement.close();
        SQLiteStatement indexStatement = connection.prepare("PRAGMA index_list(`" + tableName + "`)");
        // indices stays null when name, origin or unique is missing from the result, or when
        // readIndex returns null, and that null is passed into TableInfo.
        SetBuilder indices = null;
        try {
            int nameIndex = getColumnIndex(indexStatement, "name");
            int originIndex = getColumnIndex(indexStatement, "origin");
            int uniqueIndex = getColumnIndex(indexStatement, "unique");
            if (nameIndex != -1 && originIndex != -1 && uniqueIndex != -1) {
                SetBuilder setBuilder = new SetBuilder();
                // Stops without a result as soon as one index cannot be read
                readIndices:
                {
                    while (indexStatement.step()) {
                        // Only origin "c", indexes made by CREATE INDEX, are kept. Indexes made
                        // for UNIQUE or PRIMARY KEY constraints ("u", "pk") are skipped.
                        if (!"c".equals(indexStatement.getText(originIndex))) {
                            continue;
                        }
                        // unique counts as true only for the value 1.
                        TableInfo.Index indexInfo = ViewUtils.readIndex(connection, indexStatement.getText(nameIndex), indexStatement.getLong(uniqueIndex) == 1L);
                        if (indexInfo == null) {
                            break readIndices;
                        }
                        setBuilder.add(indexInfo);
                    }
                    indices = SetsKt.buildSet(setBuilder);
                }
            }
        } catch (Throwable th) {
            CloseableKt.closeFinally(indexStatement, th);
            throw th;
        }
        indexStatement.close();
        return new TableInfo(tableName, columns, foreignKeys, indices);
    }

    /**
     * Creates a fresh coroutine from block, bound to receiver and completion, wraps it with its
     * interceptor and resumes it with Unit, so the start goes through the continuation's
     * dispatcher. If that setup throws, including a ClassCastException for a block that is not a
     * SuspendLambda, completion receives the failure and the exception is also rethrown to the
     * caller.
     */
    public static void startCoroutine(Function2 block, Object receiver, Continuation completion) {
        try {
            DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(((SuspendLambda) block).create(completion, receiver)), Unit.INSTANCE, null);
        } catch (Throwable th) {
            completion.resumeWith(ErrorLogger.createFailure(th));
            throw th;
        }
    }

    /**
     * The column lookup the DAOs use: getColumnIndexOrThrow.
     */
    public static int columnIndexOf(SQLiteStatement statement, String name) {
        return getColumnIndexOrThrow(statement, name);
    }

    /**
     * The modes with a target count (all but the special modes 8 to 11): isStandardType.
     */
    public static boolean isExcludedCode(int mode) {
        return isStandardType(mode);
    }

    /**
     * Tells the user that no app could handle the request.
     */
    public static void showError(Context context) {
        Toast.makeText(context, R.string.no_app_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the settings screen from the drawer.
     */
    public static void openSettings(Activity activity) {
        // findNavController throws IllegalStateException when the activity has no NavController at
        // navHostFragment, so this must run once that view is in the layout.
        Navigation.findNavController(activity, R.id.navHostFragment).navigate(R.id.settingFragment);
    }
}
