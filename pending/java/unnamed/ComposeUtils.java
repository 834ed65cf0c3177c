/*
 * Stateless static helpers that bundle short, repeated call sequences: feeding a Composer around a
 * composable call, combining field hashes, boxing packed color longs as Color, measuring into a
 * list, and building strings from fixed pieces. Methods that take a StringBuilder change the
 * caller's builder.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope$drawContext$1;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.text.TextStyle;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.ContextScope;

public abstract class ComposeUtils {
    /**
     * Calls y and then M on the same composer, in that order. keyedContentWithComposer does the
     * same through the Composer interface.
     */
    public static void keyedContent(int value, ComposerImpl composer, int key, Function2 block) {
        composer.y(value);
        composer.M(key, block);
    }

    public static void invokeWithFlag(int level, ComposableLambdaImpl parentEntryInfo, ComposerImpl composer, boolean startRestartGroup) {
        // The level is boxed and passed to the lambda as its changed argument before U runs with
        // the flag.
        parentEntryInfo.invoke(composer, Integer.valueOf(level));
        composer.U(startRestartGroup);
    }

    public static void appendColor(long color, StringBuilder sb, String str2) {
        // Whatever Color.i returns for the packed color is appended, then str2, with nothing
        // between them.
        sb.append((Object) Color.i(color));
        sb.append(str2);
    }

    public static void applyDrawColor(CanvasDrawScope$drawContext$1 drawContext, long value) {
        drawContext.a().p();
        drawContext.j(value);
    }

    public static float scaleAndOffset(float value, float offset, float scale, float base) {
        // Subtracts offset, scales, then adds base. For example, value 10, offset 2, scale 0.5 and
        // base 1 give (10 - 2) * 0.5 + 1 = 5.
        return (value - offset) * scale + base;
    }

    public static int hashFloat(float floatRepresentation, int result, int r) {
        // One add-then-multiply step of a running hash. Int arithmetic wraps silently on overflow.
        return (Float.hashCode(floatRepresentation) + result) * r;
    }

    public static int hashInt(int intRepresentation, int result, int r) {
        // Integer.hashCode returns the int itself, so hashInt(5, 7, 31) = (5 + 7) * 31 = 372.
        return (Integer.hashCode(intRepresentation) + result) * r;
    }

    public static int hashLong(int longRepresentation, int result, long r) {
        // Here the long r is hashed, the first int is the running value and result is the
        // multiplier. For example, hashLong(2, 31, 5L) = (5 + 2) * 31 = 217.
        return (Long.hashCode(r) + longRepresentation) * result;
    }

    public static int hashTextStyle(int textStyle, int result, TextStyle style) {
        // A null style or, in hashString, a null str throws NullPointerException.
        return (style.hashCode() + textStyle) * result;
    }

    public static int hashString(int stringHash, int result, String str) {
        return (str.hashCode() + stringHash) * result;
    }

    public static int hashBoolean(int booleanInt, int result, boolean b) {
        return (Boolean.hashCode(b) + booleanInt) * result;
    }

    public static int addMeasured(Measurable measurable, long constraints, ArrayList placeables, int sum, int placeable) {
        // The measurement goes into placeables, but the returned total adds the separate placeable
        // argument, not anything read from that measurement.
        placeables.add(measurable.k(constraints));
        return sum + placeable;
    }

    public static CompositionScopedCoroutineScopeCanceller createScopeCanceller(ContextScope contextScope, ComposerImpl composer) {
        CompositionScopedCoroutineScopeCanceller canceller = new CompositionScopedCoroutineScopeCanceller(contextScope);
        composer.y(canceller);
        return canceller;
    }

    public static MutableState rememberColorState(long mutableStateOf, Composer compositionLocal) {
        // The packed long is boxed into a Color before k builds the returned state, and x is
        // called on the same composer afterwards.
        MutableState state = SnapshotStateKt.k(new Color(mutableStateOf), compositionLocal);
        compositionLocal.x();
        return state;
    }

    public static ProvidedValue provideColor(long color, DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal) {
        return dynamicProvidableCompositionLocal.b(new Color(color));
    }

    public static String concatIntAndString(int i, String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        // The text comes first and the number after it, so concatIntAndString(3, "id") gives
        // "id3".
        sb.append(i);
        return sb.toString();
    }

    public static String concatIntAndStrings(int i, String str, String str2) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(i);
        sb.append(str2);
        return sb.toString();
    }

    public static String concatMixed(int i, String str, String str2, int i2) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(i);
        sb.append(str2);
        // The parts appear in the order str, i, str2, i2, so concatMixed(3, "a", "b", 4) gives
        // "a3b4".
        sb.append(i2);
        return sb.toString();
    }

    public static String concatLongAndString(long value, String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(value);
        return sb.toString();
    }

    public static String concatStringIntChar(String str, int i, char c) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(i);
        // append(char) adds the character itself, not its numeric code, so ("x", 2, '!') gives
        // "x2!".
        sb.append(c);
        return sb.toString();
    }

    public static String concatStrings(String str, String str2) {
        return str + str2;
    }

    public static String appendFloatAndChar(StringBuilder sb, float value, char c) {
        // Float.toString formatting applies, so 1f appends "1.0". The appended text stays in the
        // caller's builder after the String is returned.
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    public static String appendIntAndChar(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }

    public static String appendIntAndString(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static String appendStrings(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static String appendBooleanAndChar(StringBuilder sb, boolean value, char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Returns the builder itself so the caller can keep appending, unlike the append methods
     * above, which return a String.
     */
    public static StringBuilder startBuilderWithInt(int i, String str, String str2) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(i);
        sb.append(str2);
        return sb;
    }

    public static StringBuilder newBuilder(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        return sb;
    }

    public static StringBuilder startBuilderWithParts(String str, String str2, String str3) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb;
    }

    public static void keyedContentWithComposer(int i, Composer composer, int key, Function2 function2) {
        composer.y(i);
        composer.M(key, function2);
    }
}
