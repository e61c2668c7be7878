/*
 * Shows a full-width dialog anchored to the bottom of the window, with three single-choice lists
 * filled from one AddressBean tree. The dialog tracks the chosen province and city indices itself.
 * The callback receives indices into the tree, never the beans, so the caller must look them up in
 * the same list it passed in. setSelect and setAreaPickerViewCallback take effect if called before
 * the dialog is first shown, because onCreate reads them at that point.
 */
package com.selvanor.zhidao.view.address;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.selvanor.zhidao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a place in three linked lists: province, city, district. Choosing a district (or a city
 * without districts) hands the chosen indices to the callback and closes the dialog.
 */
public class AreaPickerView extends Dialog {

    /**
     * The tree is held by reference. If the caller changes it while the dialog is open, the
     * indices handed back no longer match.
     */
    private final List<AddressBean> mAddressBeans;
    private AreaPickerViewCallback mCallback;
    /**
     * This is read only once, in onCreate. Calling setSelect after the dialog has been shown does
     * not move the lists.
     */
    private int[] mSelect;

    private ListView mLvProvince;
    private ListView mLvCity;
    private ListView mLvDistrict;
    /**
     * -1 means nothing is chosen yet. A district click can only happen after both indices are set,
     * because the lower lists stay empty until then.
     */
    private int mProvince = -1;
    private int mCity = -1;

    public AreaPickerView(Context context, int themeResId, List<AddressBean> addressBeans) {
        super(context, themeResId);
        mAddressBeans = addressBeans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_area_picker);
        // getWindow() is checked because a dialog can lack a window. Without one, the bottom
        // gravity and full-width layout are simply skipped.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mLvProvince = findViewById(R.id.lv_province);
        mLvCity = findViewById(R.id.lv_city);
        mLvDistrict = findViewById(R.id.lv_district);
        fill(mLvProvince, mAddressBeans);
        mLvProvince.setOnItemClickListener((parent, view, position, id) -> selectProvince(position));
        mLvCity.setOnItemClickListener((parent, view, position, id) -> selectCity(position));
        // The dialog is dismissed before the callback runs. A callback that shows another dialog
        // therefore does not stack on top of this one.
        mLvDistrict.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (mCallback != null) {
                mCallback.callback(mProvince, mCity, position);
            }
        });
        // The province is selected before the city on purpose, because selectCity looks up
        // children through mProvince. For example, setSelect(3, 1) fills province 3's cities and
        // then picks city 1. If that city has no districts, the dialog closes and the callback
        // fires while onCreate is still running.
        if (mSelect != null && mSelect.length > 0) {
            selectProvince(mSelect[0]);
            if (mSelect.length > 1) {
                selectCity(mSelect[1]);
            }
        }
    }

    private void selectProvince(int position) {
        mProvince = position;
        // Resetting the city and emptying the district list keeps a district from an earlier
        // province from being reported with the new one.
        mCity = -1;
        mLvProvince.setItemChecked(position, true);
        fill(mLvCity, mAddressBeans.get(position).getChildren());
        fill(mLvDistrict, null);
    }

    private void selectCity(int position) {
        mCity = position;
        mLvCity.setItemChecked(position, true);
        // This walks province, then city, then district. Positions come from lists built from the
        // same children, so they stay in range as long as the tree has not changed.
        List<AddressBean> districts = mAddressBeans.get(mProvince).getChildren().get(position).getChildren();
        // A null or empty district list ends the choice at the city, so the callback gets only two
        // values. Callers must check value.length to tell a city from a district.
        if (districts == null || districts.isEmpty()) {
            dismiss();
            if (mCallback != null) {
                mCallback.callback(mProvince, mCity);
            }
            return;
        }
        fill(mLvDistrict, districts);
    }

    /**
     * This turns the beans into their labels, and null turns into an empty list. Every list is
     * rebuilt in single-choice mode with an activated row layout, so the checked row stays
     * highlighted.
     */
    private void fill(ListView listView, List<AddressBean> beans) {
        List<String> labels = new ArrayList<>();
        if (beans != null) {
            for (AddressBean bean : beans) {
                labels.add(bean.getLabel());
            }
        }
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        // Choices are cleared before the new adapter is set so that a checked position from the
        // old content does not carry over to the new rows.
        listView.clearChoices();
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_activated_1, labels));
    }

    /**
     * Indices (province, city) to show chosen when the dialog opens; null for none.
     */
    public void setSelect(int... select) {
        // Calling this with no arguments gives an empty array. onCreate's length check then skips
        // the preselection, just as it does for null.
        mSelect = select;
    }

    public void setAreaPickerViewCallback(AreaPickerViewCallback callback) {
        mCallback = callback;
    }

    public interface AreaPickerViewCallback {
        /**
         * province, city and district index (or just province and city when the city has no districts)
         */
        void callback(int... value);
    }
}
