/*
 * A Gson TypeToken that captures List<MicroPhoneDevice> so deserialization keeps the element type.
 */
package com.renvivex.vcommons.data;

import com.google.gson.reflect.TypeToken;
import com.renvivex.vcommons.model.MicroPhoneDevice;

import java.util.List;

final class PreferencesUtils$1 extends TypeToken<List<MicroPhoneDevice>>
{
}
