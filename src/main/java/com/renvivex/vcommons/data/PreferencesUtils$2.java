/*
 * A Gson TypeToken that captures List<Object>, giving Gson the generic list type at runtime.
 */
package com.renvivex.vcommons.data;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class PreferencesUtils$2 extends TypeToken<List<Object>>
{
}
