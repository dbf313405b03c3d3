// Stands in for the maker's base library (com.u1city.module.util.StringUtils).
package com.u1city.module.util;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import java.util.Locale;

/**
 * Text helpers. The span helpers ignore an empty or invalid colour and clamp the indices to the
 * text.
 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobileNo(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    public static void setText(TextView view, String text) {
        view.setText(text == null ? "" : text);
    }

    public static void setTextWithDefault(TextView view, String text, String dflt) {
        view.setText(isEmpty(text) ? dflt : text);
    }

    /** A distance in metres: "850m" below 1000, else "1.2km". */
    public static String formatDistance(double metres) {
        if (metres < 1000) {
            return Math.round(metres) + "m";
        }
        return String.format(Locale.US, "%.1fkm", metres / 1000);
    }

    public static SpannableString getColorSpan(String text, String color, int start, int end) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        Integer c = parseColor(color);
        int s = clamp(start, span.length());
        int e = clamp(end, span.length());
        if (c != null && s < e) {
            span.setSpan(new ForegroundColorSpan(c), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static SpannableStringBuilder getColoredText(String text, String color, int start, int end) {
        return setColorSpan(new SpannableStringBuilder(text == null ? "" : text), color, start, end);
    }

    public static SpannableStringBuilder getColoredTextFrom(String text, String color, int start) {
        return getColoredText(text, color, start, Integer.MAX_VALUE);
    }

    public static SpannableStringBuilder setColorSpan(SpannableStringBuilder builder, String color, int start, int end) {
        Integer c = parseColor(color);
        return c == null ? builder : span(builder, new ForegroundColorSpan(c), start, end);
    }

    public static SpannableStringBuilder setColorSpanFrom(SpannableStringBuilder builder, String color, int start) {
        return setColorSpan(builder, color, start, Integer.MAX_VALUE);
    }

    public static SpannableStringBuilder setStyleSpan(SpannableStringBuilder builder, int start, int end) {
        return span(builder, new StyleSpan(Typeface.BOLD), start, end);
    }

    public static SpannableStringBuilder setSizeSpan(SpannableStringBuilder builder, int px, int start, int end) {
        return span(builder, new AbsoluteSizeSpan(px), start, end);
    }

    private static SpannableStringBuilder span(SpannableStringBuilder builder, Object what, int start, int end) {
        int s = clamp(start, builder.length());
        int e = clamp(end, builder.length());
        if (s < e) {
            builder.setSpan(what, s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    private static int clamp(int index, int length) {
        return Math.max(0, Math.min(index, length));
    }

    private static Integer parseColor(String color) {
        if (isBlank(color)) {
            return null;
        }
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
