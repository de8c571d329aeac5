/*
 * Holds the byte codes of the device's BLE packet protocol, along with the app-side event names,
 * UUIDs and screen ids that go with it. Outgoing packets start with PACKAGEH_HEADER and a C_ type
 * byte, followed by a C_REQUEST_ item or a C_COMMAND_ code; BluetoothCmd assembles them. The S_
 * constants reuse the same item and command values for the receiving side, and each S_FAULT_ flag
 * is one bit of a fault word. Java bytes are signed, so each code above 0x7F is stored as its
 * value minus 256.
 */
package com.lanberel.solase.bluetooth;

import java.util.UUID;

@SuppressWarnings("ALL")
public class BluetoothConstant {

    public final static int BLE_DISCONNECT_TIME = 3000;

    public final static int NET_LIST_REQUEST = 2;
    public final static int NET_LIST_CMD = 3;

    /**
     * 0xB6 is 182 unsigned, and as a signed byte it is 182 - 256 = -74. Compare received bytes
     * against it as bytes, or mask an int with & 0xFF and compare it with 0xB6; after masking,
     * never compare with -74.
     */
    public static final byte PACKAGEH_HEADER = -74;             //0xB6，数据头
    public static final byte PACKAGEH_ESCAPE = 125;             //0x7D，转义字符
    /**
     * XOR with 0x20 flips bit 5: 0x7D ^ 0x20 = 0x5D, and applying it twice gives back the original
     * byte.
     */
    public static final byte PACKAGEH_ESCAPECHAR = 32;          //0x20，转义字符异或变换
    /**
     * BluetoothCmd writes this filler into unused parameter slots so that fixed commands keep four
     * parameter bytes. 0xFF is also the value of SCREEN_COUNT.
     */
    public static final byte PACKAGEH_NULL = -1;                //0xff，填充字符

    /**
     * Type byte written second by BluetoothCmd: setheart uses C_HANDSHAKING, getRequest uses
     * C_REQUEST, and the command builders use C_COMMAND.
     */
    public static final byte C_HANDSHAKING = -63;               //心跳包 0xC1
    public static final byte C_REQUEST = -61;                   //请求状态信息 0xC3
    public static final byte C_COMMAND = -62;                   //控制指令 0xC2

    /**
     * Item codes sent after C_REQUEST. They fill 0xA1 to 0xAE and 0xB0 to 0xB8, skipping only
     * 0xB6, which is the header value. They are declared out of numeric order, so check the hex
     * comments rather than the positions before adding a code.
     */
    public static final byte C_REQUEST_VERSION = -77;    //0xB3，版本号
    public static final byte C_REQUEST_PCBTEMP = -78;    //0xB2
    public static final byte C_REQUEST_FAN = -79;    //0xB1, 风扇
    public static final byte C_REQUEST_DAC = -76;    //0xB4
    public static final byte C_REQUEST_INTERVAL = -73;     //0xB7, 间隔
    public static final byte C_REQUEST_LENGTH = -75;  //0xB5, 时长
    public static final byte C_REQUEST_POWER = -95;    //0xA1，功率
    public static final byte C_REQUEST_MODE = -94;    //0xA2，模式
    public static final byte C_REQUEST_AIM = -93;    //0xA3，指示光
    public static final byte C_REQUEST_TIP= -92;    //0xA4
    public static final byte C_REQUEST_VOLUME = -91;    //0xA5
    public static final byte C_REQUEST_LASERCURRENT = -90;    //0xA6，激光电流
    public static final byte C_REQUEST_LASERVOLTAGE = -89;    //0xA7, 激光电压
    public static final byte C_REQUEST_PDLOW = -88;    //0xA8, PDlow
    public static final byte C_REQUEST_PDHIGH = -87;   //0xA9, PDhigh
    public static final byte C_REQUEST_BASEBATTERY = -86;   //0xAA
    public static final byte C_REQUEST_5V = -85;     //0xAB，5V
    public static final byte C_REQUEST_FSBATTERY = -84;     //0xAC
    public static final byte C_REQUEST_LASERTEMP = -83;     //0xAD, 激光温度
    public static final byte C_REQUEST_LASERSTATUS = -82;     //0xAE, 激光状态
    public static final byte C_REQUEST_BASEVERSION = -72;     //0xB8，BASE版本号
    public static final byte C_REQUEST_FAULT = -80;     //0xB0，故障信息

    /**
     * Extended type used by setOperation. A command code and an explicit length byte follow it,
     * unlike C_COMMAND packets, whose parameters are padded to four bytes.
     */
    public static final byte C_COMMAND_EX = -56;             //0xC8
    /**
     * 0xAA is also C_REQUEST_BASEBATTERY, so the byte on its own does not tell the two apart.
     */
    public static final byte C_COMMAND_ELECTRIC = -86;       //0xAA
    /**
     * screenActivity sends this code ahead of a SCREEN_ id; it has the same 0xD0 value as
     * S_COMMAND_PAGECHANGE.
     */
    public static final byte C_COMMAND_CHANGESCREEN = -48;   //0xD0
    /**
     * getLogin follows this code with the PIN characters instead of padded parameters.
     */
    public static final byte C_COMMAND_LOGIN = 33;           //0x21
    /**
     * Command codes run from 0x21 to 0x4F, with gaps at 0x2A-0x2C, 0x33, 0x3F and 0x41, and they
     * are declared out of numeric order.
     */
    public static final byte C_COMMAND_POWERUP = 34;         //0x22
    public static final byte C_COMMAND_POWERDOWN = 35;       //0x23
    public static final byte C_COMMAND_MODEPULSE = 36;       //0x24
    public static final byte C_COMMAND_MODECONTINUE = 37;    //0x25
    public static final byte C_COMMAND_AIMBEAMUP = 38;       //0x26
    public static final byte C_COMMAND_AIMBEAMDOWN = 39;     //0x27
    /**
     * Tip codes are not contiguous: TIP200 and TIP400 are 0x28 and 0x29, while TIP300 and TIP600
     * are 0x43 and 0x44, so a tip code cannot be computed from its neighbours.
     */
    public static final byte C_COMMAND_TIP200 = 40;          //0x28
    public static final byte C_COMMAND_TIP400 = 41;          //0x29
    public static final byte C_COMMAND_VOLUMEUP = 45;        //0x2d
    public static final byte C_COMMAND_VOLUMEDOWN = 46;      //0x2e
    public static final byte C_COMMAND_READY = 47;           //0x2f
    public static final byte C_COMMAND_VOLUMESAVE = 48;      //0x30
    public static final byte C_COMMAND_CHANGEPIN = 49;       //0x31
    public static final byte C_COMMAND_LASERSTOP = 50;       //0x32
    public static final byte C_COMMAND_MONITOR = 52;         //0x34
    public static final byte C_COMMAND_CALIBRATION = 53;     //0x35
    public static final byte C_COMMAND_CHANGEADDRESS = 54;   //0x36
    public static final byte C_COMMAND_LOCK = 55;            //0x37
    public static final byte C_COMMAND_CALIBRATIONSAVE = 56; //0x38
    public static final byte C_COMMAND_CALIBRATIONDONE = 57; //0x39
    public static final byte C_COMMAND_CALIBRATIONQUIT = 58; //0x3A
    public static final byte C_COMMAND_MONITORQUIT = 59;     //0x3B
    public static final byte C_COMMAND_CALIBRATIONPOWER = 60; //0x3C
    public static final byte C_COMMAND_CLEARFAULT = 61;      //0x3d
    public static final byte C_COMMAND_FAN = 62;             //0x3E
    public static final byte C_COMMAND_AIMBEAMSAVE = 64;     //0x40
    public static final byte C_COMMAND_PRESET = 66;          //0x42
    public static final byte C_COMMAND_TIP300 = 67;          //0x43
    public static final byte C_COMMAND_TIP600 = 68;          //0x44
    public static final byte C_COMMAND_LENGTHUP = 69;        //0x45
    public static final byte C_COMMAND_LENGTHDOWN = 70;      //0x46
    public static final byte C_COMMAND_INTERVALUP = 71;      //0x47
    public static final byte C_COMMAND_INTERVALDOWN = 72;    //0x48
    public static final byte C_COMMAND_TIPINITIATEON = 73;   //0x49
    public static final byte C_COMMAND_TIPINITIATEOFF = 74;  //0x4a
    /**
     * setOperation sends this code under C_COMMAND_EX with its 14-byte block, not under C_COMMAND.
     */
    public static final byte C_COMMAND_READYOPERATE = 75;    //0x4b
    public static final byte C_COMMAND_INITIALIZATION = 76;  //0x4c
    public static final byte C_COMMAND_UPDATE = 77;          //0x4d
    public static final byte C_COMMAND_LIMITE = 78;          //0x4e
    public static final byte C_COMMAND_FPC = 79;             //0x4f

    /**
     * Each S_ type is its C_ counterpart plus 3: -63 + 3 = -60 (0xC4), -62 + 3 = -59 (0xC5) and
     * -61 + 3 = -58 (0xC6). So S_REQEUST is 0xC6 while S_COMMAND is 0xC5.
     */
    public final static byte S_HANDSHAKING = -60;           //0xC4
    public final static byte S_REQEUST = -58;               //0xC6
    public final static byte S_COMMAND = -59;               //0xC5
    /**
     * Same value as C_COMMAND_CHANGESCREEN.
     */
    public final static byte S_COMMAND_PAGECHANGE = -48;    //0xD0

    /*--------------------------------------------------request 0xC6---------------------------------------------------*/

    public final static byte S_REQUEST_LASERVOLTAGE = -89;    //0xA7, 激光电压
    /**
     * Each S_REQUEST_ value equals the C_REQUEST_ code of the same name. C_REQUEST_LASERSTATUS and
     * C_REQUEST_FAULT have no S_REQUEST_ twin.
     */
    public final static byte S_REQUEST_PDLOW = -88;    //0xA8, PDlow
    public final static byte S_REQUEST_PDHIGH = -87;   //0xA9, PDhigh
    public final static byte S_REQUEST_5V = -85;     //0xAB，5V
    public final static byte S_REQUEST_FSBATTERY = -84;     //0xAC
    public final static byte S_REQUEST_LASERTEMP = -83;     //0xAD, 激光温度
    public final static byte S_REQUEST_BASEBATTERY = -86;   //0xAA
    public final static byte S_REQUEST_LENGTH = -75;  //0xB5, 时长
    public final static byte S_REQUEST_INTERVAL = -73;     //0xB7, 间隔
    public final static byte S_REQUEST_DAC = -76;    //0xB4
    public final static byte S_REQUEST_LASERCURRENT = -90;    //0xA6，激光电流
    public final static byte S_REQUEST_FAN = -79;    //0xB1, 风扇
    public final static byte S_REQUEST_PCBTEMP = -78;    //0xB2
    public final static byte S_REQUEST_VERSION = -77;    //0xB3，版本号
    public final static byte S_REQUEST_BASEVERSION = -72;     //0xB8，BASE版本号
    public final static byte S_REQUEST_POWER = -95;    //0xA1，功率
    public final static byte S_REQUEST_MODE = -94;    //0xA2，模式
    public final static byte S_REQUEST_AIM = -93;    //0xA3，指示光
    public final static byte S_REQUEST_TIP= -92;    //0xA4
    public final static byte S_REQUEST_VOLUME = -91;    //0xA5

    //Fault
    public final static byte S_FAULT = -57;                 //0xC7  故障
    /**
     * Each S_FAULT_ flag is a distinct single bit, and together they cover bits 0 to 21, so a
     * fault word needs at least 22 bits, or three bytes. Test a flag with (faults &
     * S_FAULT_LASERFAN) != 0. A word of 0x41 has both INTERLOCK (0x1) and LOWLASERCURRENT (0x40)
     * set.
     */
    public final static int S_FAULT_INTERLOCK = 0x1;                 //1
    public final static int S_FAULT_SAFTYINTERLOCK = 0x2;            //2
    public final static int S_FAULT_FOOTSWITCHBATTERY = 0x4;         //4
    public final static int S_FAULT_BASEBATTERYFAULT = 8;            //8
    public final static int S_FAULT_PCBTEMPLOWFAULT = 0x10;          //16
    public final static int S_FAULT_LASERHIGHTEMP = 32;              //32
    public final static int S_FAULT_LOWLASERCURRENT = 64;            //64
    public final static int S_FAULT_LOWPDVALUE = 0x80;               //128
    public final static int S_FAULT_HIGHPDVALUE = 256;               //256
    public final static int S_FAULT_BLUETOOTH = 512;                 //512
    public final static int S_FAULT_PCBTEMPHIGH = 1024;               //1024
    public final static int S_FAULT_HIGHLASERCURRENT = 4096;          //4096
    /**
     * This is bit 11 but is declared after bit 12 (4096). From here on, declaration order no
     * longer follows bit order.
     */
    public final static int S_FAULT_BATTERYTEMPFAULT = 2048;       //2048
    public final static int S_FAULT_HIGHLASERVOLGATE = 8192;          //8192
    public final static int S_FAULT_LOWLASERVOLGATE =  16384;       //16384
    public final static int S_FAULT_LASERINSERT = 32768;              //32768
    public final static int S_FAULT_LASERINSERNAL = 65536;            //65536
    public final static int S_FAULT_LASERFAN = 262144;                //262144
    /**
     * Bit 20 (0x100000) is declared before bit 19 (0x80000), and bit 17 (0x20000) comes last.
     */
    public final static int S_FAULT_BOTTOMTEMPLOW = 0x100000;
    public final static int S_FAULT_LASERTEMPLOW = 0x80000;
    public final static int S_FAULT_EEPROM_ERROR = 0x200000;
    public final static int S_FAULT_BASEVOLTAGEHIGH = 0x20000;



    /*--------------command--------------------*/

    public final static byte S_COMMAND_POWERUP = 34;          //0x22
    /**
     * Command codes reuse the C_COMMAND_ values; for example, both POWERUP codes are 0x22. This
     * side adds LASERFIRE 0x33, which has no C_COMMAND_ counterpart, and lacks UPDATE 0x4D.
     * C_COMMAND_READY and S_COMMAND_LASERREADY share 0x2F under different names.
     */
    public final static byte S_COMMAND_POWERDOWN = 35;        //0x23
    public final static byte S_COMMAND_MODEPULSE = 36;        //0x24
    public final static byte S_COMMAND_MODECONTINUE = 37;      //0x25
    public final static byte S_COMMAND_AIMBEAMUP = 38;         //0x26
    public final static byte S_COMMAND_AIMBEAMDOWN = 39;       //0x27
    public final static byte S_COMMAND_AIMBEAMSAVE = 64;       //0x40
    public final static byte S_COMMAND_TIP200 = 40;            //0x28
    public final static byte S_COMMAND_TIP400 = 41;            //0x29
    public final static byte S_COMMAND_TIP300 = 67;            //0x43
    public final static byte S_COMMAND_TIP600 = 68;            //0x44
    public final static byte S_COMMAND_VOLUMEUP = 45;          //0x2d
    public final static byte S_COMMAND_VOLUMEDOWN = 46;        //0x2e
    public final static byte S_COMMAND_VOLUMESAVE = 48;        //0x30
    public final static byte S_COMMAND_CHANGEPIN = 49;         //0x31
    public final static byte S_COMMAND_LASERREADY = 47;        //0x2f
    /**
     * 0x33 fills the one gap in the C_COMMAND_ codes between 0x2F and 0x3E.
     */
    public final static byte S_COMMAND_LASERFIRE = 51;         //0x33
    public final static byte S_COMMAND_LASERSTOP = 50;         //0x32
    public final static byte S_COMMAND_MONITOR = 52;           //0x34
    public final static byte S_COMMAND_MONITORQUIT = 59;       //0x3B
    public final static byte S_COMMAND_CALIBRATION = 53;       //0x35
    public final static byte S_COMMAND_CALIBRATIONQUIT = 58;   //0x3A
    public final static byte S_COMMAND_CALIBRATIONDONE = 57;   //0x39
    public final static byte S_COMMAND_CALIBRATIONSAVE = 56;   //0x38
    public final static byte S_COMMAND_CALIBRATIONPOWER = 60;  //0x3C
    public final static byte S_COMMAND_CHANGEADDRESS = 54;     //0x36
    public final static byte S_COMMAND_LOCK = 55;              //0x37
    public final static byte S_COMMAND_LOGIN = 33;          //0x21    login
    public final static byte S_COMMAND_PRESET = 66;         //0x42
    public final static byte S_COMMAND_CLEARFAULT = 61;     //0x3d
    public final static byte S_COMMAND_FAN = 62;            //0x3E
    public final static byte S_COMMAND_LENGTHUP = 69;       //0x45, 时间增加
    public final static byte S_COMMAND_LENGTHDOWN = 70;     //0x46
    public final static byte S_COMMAND_INTERVALUP = 71;     //0x47, 间隔
    public final static byte S_COMMAND_INTERVALDOWN = 72;   //0x48
    public final static byte S_COMMAND_TIPINITIATEON = 73;  //0x49
    public final static byte S_COMMAND_TIPINITIATEOFF = 74; //0x4a
    public final static byte S_COMMAND_READYOPERATE = 75;   //0x4b
    public final static byte S_COMMAND_INITIALIZATION = 76;   //0x4c, 初始化
    public final static byte S_COMMAND_LIMITE = 78;   //0x4e
    public final static byte S_COMMAND_FPC = 79;   //0x4f

    /*--------------command--------------------*/


    public static final String TAG_BLUETOOTH = "TAG_BLUETOOTH";

    /**
     * SCAN_START is lower snake case while the other event names are camel case, so any match must
     * use the exact text.
     */
    public static final String SCAN_RESULT = "ScanResult";

    public static final String SCAN_COMPLETED = "ScanCompleted";
    public static final String SCAN_FAILED = "ScanFailed";
    public static final String SCAN_START = "scan_start";
    public static final String SCAN_RESULTS_BATCH = "ScanResultsBatch";

    public static final String NOTIFICATION_SUCCESS = "NotificationSuccess";
    public static final String NOTIFICATION_FAILED = "NotificationFailed";

    public static final String READ_SUCCESS = "ReadSuccess";
    public static final String READ_FAILED = "ReadFailed";

    public static final String WRITE_SUCCESS = "WriteSuccess";
    public static final String WRITE_FAILED = "WriteFailed";

    public static final String DEVICE_SERVICES_DISCOVERED = "ServicesDiscovered";
    public static final String DEVICE_CONNECTED = "DeviceConnected";
    public static final String DEVICE_CONNECTING = "DeviceConnecting";
    public static final String DEVICE_DISCONNECTED = "DeviceDisconnected";
    public static final String DEVICE_CONNECTFAIL = "DeviceConnectFail";

    public final static String SCAN_DEVICE_NAME = "SOLASE";


    public static final String RESPONSE_OK = "OK";
    public static final String RESPONSE_NO = "NO";
    public static final String PWD_ADMIN_DEF = "4775";//默认密码
    public static final String PWD_ADMIN_SYS = "1903";
    public static final String PWD_ADMIN_USER = "1573";
    /**
     * Service and characteristic ids are kept as strings, to be parsed with UUID.fromString.
     * WRITE_UUID and READ_UUID hold the same value and so name the same characteristic.
     */
    public static final String SERVER_UUID = "f31e48a8-0586-4dd5-b456-96d2c01a36c0";
    public static final String WRITE_UUID = "8bfac74a-9f7e-4d06-a7ba-c68d2c25e313";
    public static final String READ_UUID = "8bfac74a-9f7e-4d06-a7ba-c68d2c25e313";
    /**
     * 0x2902 in the Bluetooth base UUID is the standard Client Characteristic Configuration
     * descriptor, which a client writes to enable notifications on a characteristic.
     */
    public static final String DESCRIPTOR_UUID = "00002902-0000-1000-8000-00805f9b34fb";

    /**
     * Unlike the string ids above, these are parsed into UUID objects once, at class load. 0xFFF3
     * sits in the Bluetooth base UUID like the heart rate id below.
     */
    public static final UUID STEP_NOTIFICATION =
            UUID.fromString("0000fff3-0000-1000-8000-00805f9b34fb");

    //heart rate measurement characteristic
    public static final UUID HR_NOTIFICATION =
            UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb");

    public static final int START_REQUESTCODE = 100;
    public static final int START_GPS = 101;



    /***********************************Screen*******************************************/

    public final static byte SCREEN_MAINMENU = -45;     //0xD3
    /**
     * Screen ids go in the value byte of screenActivity. All 42 are distinct and lie between 0xD1
     * (-47) and 0xFF (-1), just above C_COMMAND_CHANGESCREEN 0xD0. The free values in that range
     * are 0xDA, 0xE1, 0xE2, 0xE9 and 0xEF.
     */
    public final static byte SCREEN_OPERATE = -44;      //0xD4
    public final static byte SCREEN_LASERREADY = -43;   //0xD5
    public final static byte SCREEN_LASERFIRE = -42;    //0xD6
    public final static byte SCREEN_TRAINING = -41;     //0xD7

    public final static byte SCREEN_VOLUME = -40;       //0xD8
    public final static byte SCREEN_CHANGEPIN = -39;    //0xD9
    public final static byte SCREEN_SETTING = -36;    //0xDc
    public final static byte SCREEN_ABOUT = -37;    //0xdb

    public final static byte SCREEN_PRESET = -24;    //0xe8
    public final static byte SCREEN_CALIBRATION = -28;    //0xe4
    public final static byte SCREEN_FAULT = -27;    //0xe5
    public final static byte SCREEN_MONITOR = -29;    //0xe3

    public final static byte SCREEN_Device = -7;    //0xf9
    public final static byte SCREEN_SettingSave = -16;    //0xf0

    public final static byte SCREEN_AIMMING = -20;    //0xec

    public final static byte SCREEN_PATIENTSADD = -34;    //0xde
    public final static byte SCREEN_PATIENTS = -35;    //0xdd
    public final static byte SCREEN_PATIENTSDETAIL = -33;    //0xdf
    public final static byte SCREEN_PATIENTSSAVE = -32;    //0xe0

    public final static byte SCREEN_EditPatientInfo = -15;    //0xf1

    public final static byte SCREEN_UserManual = -18;    //0xee


    /**
     * The signed value maps back as 256 + n, so -2 is 0xFE.
     */
    public final static byte SCREEN_CHOOSE_LASER = -2;
    public final static byte SCREEN_CHOOSE_ACCOUNT = -3;//0xfd
    public final static byte SCREEN_ADD_ACCOUNT = -4;//添加账户-0xfc
    public final static byte SCREEN_ACCOUNTS = -5;//账户-0xfb
    public final static byte SCREEN_PASSWORD = -46;//密码-0xd2
    public final static byte SCREEN_LOGIN = -47;//登录-0xd1
    public final static byte SCREEN_QuickStart = -14;//0xf2
    public final static byte SCREEN_Video = -13;//0xf3
    public final static byte SCREEN_Web = -12;//0xf4
    public final static byte SCREEN_AppGuide = -11;//0xf5
    public final static byte SCREEN_OurAccessories = -10;//0xf6
    public final static byte SCREEN_Literature = -9;//0xf7
    public final static byte SCREEN_WebView = -8;//0xf8
    public final static byte SCREEN_Contact = -6;//0xfa
    /**
     * -22 is 256 - 22 = 234, which is 0xEA.
     */
    public static final byte SCREEN_LANGUAGE = -22;
    public final static byte SCREEN_LASERCONFIRM = -26;    //0xe6
    public final static byte SCREEN_SERVICEPWDCHANGING = -25;    //0xe7
    public final static byte SCREEN_GENERAL = -21;    //0xeb
    public final static byte SCREEN_ABOUTUS = -19;    //0xed
    /**
     * 0xFF equals PACKAGEH_NULL, so in screenActivity(SCREEN_COUNT) the value byte is identical to
     * the three fillers that follow it.
     */
    public final static byte SCREEN_COUNT = -1;

    /*--------------------------------------------------------------startevent---------------------------------------*/
    public final static int BLE_LASER_NORMAL = 1;        //0x01
    /**
     * Consecutive int states 1 to 4, starting with BLE_LASER_NORMAL at 1. Zero is none of them, so
     * a zero-initialised int field holds no valid state.
     */
    public final static int BLE_LASER_READY = 2;         //0x02
    public final static int BLE_LASER_OPEN = 3;      //0x03
    public final static int BLE_LASER_STOP = 4;   //0x04

}
