/*
 * Java binding for the native dongle_update_android library, which is loaded when the class is
 * first loaded. Each instance creates a native object in its constructor and keeps the returned
 * handle. File writes, firmware updates, pairing, remote dongles, HID proxying and USB event
 * injection are all carried out by native methods. Results come back as Error values, strings,
 * booleans or listener callbacks.
 */
package com.evrebex.maxhub.update.dongle_update;

class VeldeNorApi {
    /**
     * Set once from createNativeObject in the constructor; no Java method shown here changes it
     * afterwards.
     */
    private long mInstance = 0;

    static {
        System.loadLibrary("dongle_update_android");
    }

    public VeldeNorApi() {
        mInstance = createNativeObject();
    }


    public native long createNativeObject();

    public native void releaseNativeObject();

    // 写入内容到文件
    // file_path: 写入文件的绝对路径
    // str_to_write: 写入字符串
    public native Error writeDataToFile(String dongle_id, String file_path, String str_to_write);

    // 开启异步更新固件
    // file_path: 升级文件的绝对路径
    public native void asyncUpdate(String dongle_id, String file_path, String mode, UpdateListener listener);
    // 底座配对
    // file_pin: pin码文件的绝对路径
    public native void asyncPair(String dongle_id, String file_pin, PairListener listener);

    // 设置底座能够升级的客户ID
    public native void setCustomers(String[] customerList);

    // 发送dongle指令并获取回显信息
    // str_to_write: 写入字符串
    public native Error runCmdInDongle(String dongle_id, String str_to_write);

    // 开启/关闭rdns和lwip
    public native void setRdnsAndLwipEnable(boolean e_rdns, boolean e_lwip);

    // 获取dongle版本信息
    public native String getDongleVersion(String dongle_id);

    public native String createRemoteDongle(String server, int port, int baudRate);

    public native String getFirmwareVersion(String dongle_id);

    public native String getDongleMacAddr(String dongle_id);

    public native boolean IsDongleConnected(String dongle_id);

    public native void destroyRemoteDongle(String dongle_id);

    public native void setProxy(HidProxy proxy);

    public native void setEventListener(EventListener listener);

    /**
     * emitUsbInsert and emitUsbRemove take a device path, not a dongle ID like most other methods
     * here.
     */
    public native void emitUsbInsert(String devPath);

    public native void emitUsbRemove(String devPath);

    public native String getTypeOriginString(String dongle_id);
}
