package app;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

import dagger.hilt.android.flags.FragmentGetContextFix;
import kotlin.ResultKt;

/**
 * Kotlin's Result failure helpers, Hilt's getContext-fix flag and Material's theme attribute lookup,
 * under the names the code calls them by.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    /** Wraps the error as a failed Result value (the catch branch of runCatching). */
    public static Object createFailure(Throwable error) {
        return ResultKt.createFailure(error);
    }

    public static Object logError(Throwable error) {
        return createFailure(error);
    }

    public static Object log(Throwable error) {
        return createFailure(error);
    }

    public static Object wrapFailure(Throwable error) {
        return createFailure(error);
    }

    /** Rethrows when a coroutine was resumed with a failure. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwIfFailure(Object result) {
        throwOnFailure(result);
    }

    public static boolean isGetContextFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isHiltContext(Context context) {
        return isGetContextFixDisabled(context);
    }

    public static boolean isContextWrapped(Context context) {
        return isGetContextFixDisabled(context);
    }

    public static TypedValue getThemeAttribute(Context context, int attribute) {
        return MaterialAttributes.resolve(context, attribute);
    }

    public static TypedValue getThemeAttributeForView(Context context, String viewName, int attribute) {
        return MaterialAttributes.resolveTypedValueOrThrow(context, attribute, viewName);
    }
}
