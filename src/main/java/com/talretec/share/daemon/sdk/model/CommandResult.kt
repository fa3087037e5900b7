/*
 * Carries a result code and an optional message between processes as a Parcelable. The no-argument
 * constructor leaves result at -1 and message null. writeToParcel writes the int first and then
 * the string. The Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.talretec.share.daemon.sdk.model

import android.os.Parcel
import android.os.Parcelable

class CommandResult() : Parcelable {

    //结果码
    var result = -1
    //相关信息
    var message: String? = null

    /**
     * result must be read before message; reading in the other order would misread the parcel
     * written by writeToParcel.
     */
    constructor(source: Parcel) : this() {
        result = source.readInt()
        message = source.readString()
    }

    constructor(result: Int, message: String?) : this() {
        this.result = result
        this.message = message
    }

    override fun describeContents() = 0

    override fun toString(): String {
        return "CommandResult(result=$result, message=$message)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(result)
        dest.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<CommandResult> {
        override fun createFromParcel(parcel: Parcel): CommandResult {
            return CommandResult(parcel)
        }

        override fun newArray(size: Int): Array<out CommandResult?> {
            return arrayOfNulls(size)
        }
    }
}
