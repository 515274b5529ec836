/*
 * Regex for String.split matching the literal text **&&**, asterisks escaped.
 */
package com.lorvaren.xuanr_decorationapp.server;

public class ConstantDef {
    public static final String CSplitTextMark = "\\*\\*&&\\*\\*";
}
