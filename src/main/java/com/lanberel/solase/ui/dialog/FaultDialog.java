/*
 * Shows the device's current fault codes as a list and lets the user clear them. initView binds
 * the views, sets the header, turns the codes held by the shared BleManager into ErrorInfo rows,
 * and hands those rows to ErrorAdapter for the ListView. Tapping clearTv sends the clear-fault
 * command, empties the shared code list and closes the dialog. The list is read only when initView
 * runs, so codes that arrive later do not appear until the view is built again.
 */
package com.lanberel.solase.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanberel.solase.R;
import com.lanberel.solase.bluetooth.BluetoothCmd;
import com.lanberel.solase.bluetooth.BluetoothConstant;
import com.lanberel.solase.bluetooth.api.BleManager;
import com.lanberel.solase.orm.model.ErrorInfo;
import com.lanberel.solase.ui.adapter.ErrorAdapter;

import java.util.ArrayList;
import java.util.List;

public class FaultDialog extends BaseNoActionBarDialog {
    /**
     * Index 0 is leftIv and index 1 is rightIv, in the order the ids are listed.
     */
    @BindViews({R.id.leftIv, R.id.rightIv})
    public List<ImageView> titleIvs;
    /**
     * Index 0 is leftTv, 1 is the centre title and 2 is rightTv, in the order the ids are listed.
     */
    @BindViews({R.id.leftTv, R.id.title, R.id.rightTv})
    public List<TextView> titleTvs;
    @BindView(R.id.listView)
    public ListView listView;

    /**
     * Rebuilt from scratch on each addData call, never appended to.
     */
    private List<ErrorInfo> errorInfos;
    private ErrorAdapter errorAdapter;

    public FaultDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void initView() {
        // Has to run first, because every bound view field is null until this call fills it.
        ButterKnife.bind(this);
        // INVISIBLE hides the left icon but keeps its space, so the header layout does not shift.
        titleIvs.get(0).setVisibility(View.INVISIBLE);
        titleTvs.get(1).setText(R.string.fault);
        // Has to run before the adapter is built, since the adapter receives the list this call
        // creates.
        addData();
        errorAdapter = new ErrorAdapter(getContext(), errorInfos);
        listView.setAdapter(errorAdapter);
    }

    /**
     * Builds one title and detail row for each code in errorList, keeping the list's order. Each
     * case matches exactly one single-bit value, so a combined code is not split into its bits.
     * For [0x1, 0x20, 0x3] this gives emergency stop and laser hot, and 0x3 is dropped. Duplicate
     * codes give duplicate rows, and an empty list gives an empty dialog.
     */
    private void addData(){
        errorInfos = new ArrayList<>();
        for (Integer errorCode : BleManager.getInstance().errorList) {
            int code = errorCode.intValue();
            switch (code){
                case 0x00000001:
                    errorInfos.add(new ErrorInfo(R.string.fault_emergency_stop, R.string.fault_emergency_stop_context));
                    break;
                case 0x00000002:
                    errorInfos.add(new ErrorInfo(R.string.fault_remote_lock, R.string.fault_remote_lock_context));
                    break;
                case 0x00000004:
                    errorInfos.add(new ErrorInfo(R.string.fault_foot_low, R.string.fault_foot_low_context));
                    break;
                case 0x00000008:
                    errorInfos.add(new ErrorInfo(R.string.fault_battery_low, R.string.fault_battery_low_context));
                    break;
                case 0x00000010:
                    errorInfos.add(new ErrorInfo(R.string.fault_enviromment_low, R.string.fault_enviromment_low_context));
                    break;
                case 0x00000020:
                    errorInfos.add(new ErrorInfo(R.string.fault_laser_hot, R.string.fault_laser_hot_context));
                    break;
                case 0x00000040:
                    errorInfos.add(new ErrorInfo(R.string.fault_laser_low, R.string.fault_laser_low_context));
                    break;
                case 0x00000080:
                    // The low and high PD faults share one detail string and differ only in title.
                    errorInfos.add(new ErrorInfo(R.string.fault_pd_low, R.string.fault_pd_context));
                    break;
                case 0x00000100:
                    errorInfos.add(new ErrorInfo(R.string.fault_pd_high, R.string.fault_pd_context));
                    break;
                case 0x00000200:
                    errorInfos.add(new ErrorInfo(R.string.fault_bluetooth_cell, R.string.fault_bluetooth_cell_context));
                    break;
                case 0x00000400:
                    errorInfos.add(new ErrorInfo(R.string.fault_pcb_hot, R.string.fault_pcb_hot_context));
                    break;
                case 0x00000800:
                    errorInfos.add(new ErrorInfo(R.string.fault_battery_hot, R.string.fault_battery_hot_context));
                    break;
                case 0x00001000:
                    errorInfos.add(new ErrorInfo(R.string.fault_laser_hight, R.string.fault_laser_hight_context));
                    break;
                case 0x00002000:
                    errorInfos.add(new ErrorInfo(R.string.fault_laser_voltage_high, R.string.fault_laser_voltage_high_context));
                    break;
                case 0x00004000:
                    errorInfos.add(new ErrorInfo(R.string.fault_laser_voltage_low, R.string.fault_laser_voltage_low_context));
                    break;
                // There is no case for 0x00010000 or 0x00020000, so those codes show no row.
                case 0x00008000:
                    errorInfos.add(new ErrorInfo(R.string.fault_optical_fiber_noconn, R.string.fault_optical_fiber_noconn_context));
                    break;
                case 0x00040000:
                    errorInfos.add(new ErrorInfo(R.string.fault_fan_nowork, R.string.fault_fan_nowork_context));
                    break;
                case 0x00080000:
                    errorInfos.add(new ErrorInfo(R.string.fault_laser_cold, R.string.fault_laser_cold_context));
                    break;
                case 0x00100000:
                    errorInfos.add(new ErrorInfo(R.string.fault_temperature_hot, R.string.fault_temperature_hot_context));
                    break;
                case 0x00200000:
                    errorInfos.add(new ErrorInfo(R.string.fault_eeprom, R.string.fault_eeprom_context));
                    break;
                default:
                    break;
            }
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.dialog_fault;
    }

    @OnClick(R.id.clearTv)
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.clearTv:
                // The command goes out first, and the shared list is then emptied without waiting
                // for any reply from the device.
                BleManager.getInstance().sendMessage(BluetoothCmd.cmd(BluetoothConstant.C_COMMAND_CLEARFAULT));
                clear();
                dismiss();
                break;
            default:break;
        }
    }

    /**
     * Empties the list held by the BleManager singleton, so every reader of errorList sees no
     * faults afterwards, not only this dialog.
     */
    public void clear(){
        BleManager.getInstance().errorList.clear();
    }
}
