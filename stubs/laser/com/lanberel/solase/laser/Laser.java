// A plain stand-in for the laser device: no laser is here, so this plays its side of the Bluetooth LE
// link under Robolectric, through its Bluetooth shadows. It advertises as NAME at ADDRESS with the
// laser's service, takes the GATT connection, and answers each frame the app writes from what the
// frame asks and the state below. Frames: 0xB6, type, payload, then the checksum (the signed byte sum
// with its low 8 bits inverted; a sum of exactly 0x82 gives 0x7C). Not the device's firmware: only
// what the app's screens send and read.
package com.lanberel.solase.laser;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import com.lanberel.solase.bluetooth.fast.FastManager;

import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

public class Laser extends BluetoothGattCallback implements ShadowBluetoothDevice.BluetoothGattConnectionInterceptor {
    public static final String NAME = "SOLASE-01";
    public static final String ADDRESS = "00:80:E1:19:03:01";
    static final UUID SERVICE = UUID.fromString("f31e48a8-0586-4dd5-b456-96d2c01a36c0");
    static final UUID CHARACTERISTIC = UUID.fromString("8bfac74a-9f7e-4d06-a7ba-c68d2c25e313");
    static final UUID CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** Values a C3 request reads, by item code: 0xA1 power (W x 100), 0xA3 aim 0-5, 0xA5 volume 0-4,
     *  0xA4 PD level 1-3, 0xAA base and 0xAC footswitch battery (V x 100), the monitor items
     *  (0xA9 PD, 0xB4 DAC, 0xA7 laser voltage, 0xA6 current, 0xAD laser, 0xB1 battery, 0xB2 PCB and
     *  0xAB ambient temperature, temperatures as (degrees + 100) x 100), 0xB3 version (A*10000+B*100+C),
     *  0xB8 base version. Commands change them. */
    public final Map<Integer, Integer> values = new HashMap<>();
    public boolean charging;
    /** The laser's screen, set by the app's screen changes; reported to the next heartbeat once changed. */
    public byte screen = (byte) 0xD2;
    private byte reported = screen;
    /** 1 normal, 2 ready, 3 firing, 4 stopped (as the app's BLE_LASER_ values). */
    public int laser = 1;
    public boolean tipInitiation;
    public String pin = "1903";
    /** The calibration level chosen (0x3C) and the power saved for each level (0x38). */
    public int calibration;
    public final Map<Integer, Integer> calibrated = new HashMap<>();
    /** Fault bits (C7) not yet cleared by 0x3D. */
    public int faults;
    /** The payload of the last C8 operation frame. */
    public byte[] settings;
    /** Every frame the app wrote, in order, and the heartbeats among them. */
    public final List<byte[]> received = new ArrayList<>();
    public int heartbeats;
    public boolean indicating;

    private final Handler main = new Handler(Looper.getMainLooper());
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic characteristic;
    private BluetoothGattCallback app;

    /** Switches the phone's Bluetooth on and puts the laser in range, advertising. */
    public static Laser attach() {
        // Robolectric keeps the app's static objects from one test to the next: what an earlier
        // test left in the link (a scan, links, a link stopped for offline mode) goes first.
        com.clj.fastble.BleManager.getInstance().destroy();
        FastManager.isStop = false;
        Laser laser = new Laser();
        int[] start = {0xA1, 500, 0xA3, 3, 0xA5, 2, 0xA4, 2, 0xAA, 1240, 0xAC, 800, 0xA9, 2048, 0xB4, 1500,
                0xA7, 1234, 0xA6, 250, 0xAD, 12550, 0xB1, 2500, 0xB2, 13000, 0xAB, 12200, 0xB3, 10203, 0xB8, 2};
        for (int i = 0; i < start.length; i += 2) laser.values.put(start[i], start[i + 1]);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setName(NAME);
        shadowOf(device).setGattConnectionInterceptor(laser);
        ByteArrayOutputStream advert = new ByteArrayOutputStream();
        advert.write(new byte[]{2, 1, 6, 17, 7}, 0, 5);
        long[] halves = {SERVICE.getLeastSignificantBits(), SERVICE.getMostSignificantBits()};
        for (long half : halves) for (int i = 0; i < 8; i++) advert.write((int) (half >> (8 * i)));
        advert.write(NAME.length() + 1);
        advert.write(9);
        advert.write(NAME.getBytes(), 0, NAME.length());
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(advert.toByteArray()), -50, 0);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(result);
        return laser;
    }

    /** The app's connectGatt: the laser offers its service and accepts the link a moment later. */
    @Override
    public void onNewGattConnection(BluetoothGatt gatt) {
        this.gatt = gatt;
        app = shadowOf(gatt).getGattCallback();
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        characteristic = new BluetoothGattCharacteristic(CHARACTERISTIC, BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_INDICATE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        characteristic.addDescriptor(new BluetoothGattDescriptor(CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(characteristic);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(characteristic);
        shadowOf(gatt).setGattCallback(this);
        main.postDelayed(() -> shadowOf(gatt).notifyConnection(ADDRESS), 100);
    }

    // The app's callback gets every event; the laser listens in on the writes.
    @Override
    public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
        indicating &= newState == BluetoothGatt.STATE_CONNECTED;
        app.onConnectionStateChange(g, status, newState);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt g, int status) {
        app.onServicesDiscovered(g, status);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
        indicating = Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
        app.onDescriptorWrite(g, descriptor, status);
    }

    /** Comes on the app's writing thread: the answer is worked out on the main thread. */
    @Override
    public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
        byte[] frame = shadowOf(g).getLatestWrittenBytes().clone();
        app.onCharacteristicWrite(g, c, status);
        main.post(() -> answer(frame));
    }

    private void answer(byte[] f) {
        int n = f.length - 1;
        if (n < 2 || f[0] != (byte) 0xB6 || f[n] != checksum(Arrays.copyOf(f, n))) return;
        received.add(f);
        int type = f[1] & 0xFF, code = f[2] & 0xFF;
        byte param = n > 3 ? f[3] : (byte) 0xFF;
        if (type == 0xC1) {
            heartbeats++;
            if (screen != reported) send(0xC4, reported = screen);
        } else if (type == 0xC3) {
            int v = values.getOrDefault(code, 0), length = code == 0xAA ? 5 : 4;
            send(Arrays.copyOf(new int[]{0xC6, code, length, v, v >> 8, v >> 16, v >> 24, charging ? 1 : 0}, 3 + length));
        } else if (type == 0xC2 || type == 0xC8) {
            boolean ok = true;
            switch (code) {
                case 0x21: ok = pin.equals(new String(f, 3, n - 3)); break;
                case 0x22: values.put(0xA1, values.get(0xA1) + 50); break;
                case 0x23: values.put(0xA1, Math.max(0, values.get(0xA1) - 50)); break;
                case 0x40: values.put(0xA3, (int) param); break;
                case 0x30: values.put(0xA5, (int) param); break;
                case 0x4E: values.put(0xA4, (int) param); break;
                case 0x3C: calibration = param; break;
                case 0x38: calibrated.put(calibration, value(f, 3, 4)); break;
                case 0x49: case 0x4A: tipInitiation = code == 0x49; break;
                case 0x2F: laser = 2; break;
                case 0x3D: faults = 0; break;
                case 0xD0: screen = param; break;
                case 0x4B: settings = Arrays.copyOfRange(f, 4, 4 + f[3]); break;
            }
            send(0xC5, code, ok ? 'O' : 'N', ok ? 'K' : 'O', screen, param);
            if (code == 0x32 && laser > 1 && laser < 4) stopped();
        }
    }

    /** Field i of the C8 settings as BluetoothCmd.setOperation lays them out (1, 1, 2, 2, 4 and 4 bytes). */
    public int setting(int i) {
        int[] at = {0, 1, 2, 4, 6, 10, 14};
        return value(settings, at[i], at[i + 1] - at[i]);
    }

    private static int value(byte[] b, int from, int length) {
        int v = 0;
        for (int i = length - 1; i >= 0; i--) v = v << 8 | b[from + i] & 0xFF;
        return v;
    }

    /** The laser's own frames: ready (C5 0x2F), firing (0x33) and stopped (0x34), a fault (C7). */
    public void ready() {
        laser = 2;
        send(0xC5, 0x2F, 'O', 'K', screen, 0xFF);
    }

    public void firing() {
        laser = 3;
        send(0xC5, 0x33, 'O', 'K', screen, 0xFF);
    }

    public void stopped() {
        laser = 4;
        send(0xC5, 0x34, 'O', 'K', screen, 0xFF);
    }

    public void fault(int bits) {
        faults |= bits;
        send(0xC7, bits, bits >> 8, bits >> 16, bits >> 24);
    }

    /** The link is lost (the laser switched off or out of range). */
    public void drop() {
        shadowOf(gatt).notifyDisconnection(ADDRESS);
    }

    /** Sends a frame (type and payload) as one indication. */
    public void send(int... frame) {
        indicate(frame(frame));
    }

    /** Header, type and payload, then the checksum. */
    public static byte[] frame(int... frame) {
        byte[] b = new byte[frame.length + 2];
        b[0] = (byte) 0xB6;
        for (int i = 0; i < frame.length; i++) b[i + 1] = (byte) frame[i];
        b[b.length - 1] = checksum(Arrays.copyOf(b, b.length - 1));
        return b;
    }

    /** Any bytes as one indication, once the app has switched indications on. */
    public void indicate(byte[] bytes) {
        if (indicating) app.onCharacteristicChanged(gatt, characteristic, bytes);
    }

    private static byte checksum(byte[] bytes) {
        int sum = 0;
        for (byte b : bytes) sum += b;
        int crc = sum ^ 0xFF;
        return (byte) (crc == 0x7D ? 0x7C : crc);
    }
}
