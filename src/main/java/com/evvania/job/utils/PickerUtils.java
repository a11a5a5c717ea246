/*
 * Shows bottom wheel pickers built with the com.bigkoo pickerview builders: a date picker, a
 * three-level province, city and district picker, and generic one- and two-level pickers. Each
 * show method stores the given Context, builds a picker with the same colours and text size, and
 * reports the choice through PickerCallback.onClickConfirm with unused levels passed as null. The
 * address picker reads assets/address.json on first use into three static lists shared by every
 * instance.
 */
package com.evvania.job.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evvania.job.base.bean.CityBean;
import com.evvania.job.base.callback.PickerCallback;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

/**
 * T is only used by the one- and two-level pickers; the address picker always works with CityBean.
 */
public class PickerUtils<T> {
    private Context context;
    /**
     * Static, so the parsed address tree is loaded once per process and shared;
     * options2Items.get(i) holds the cities of province i and options3Items.get(i).get(j) the
     * districts of city j.
     */
    private static List<CityBean> options1Items = new ArrayList<>();
    private static ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private static ArrayList<ArrayList<ArrayList<CityBean>>> options3Items = new ArrayList<>();

    public PickerUtils(Context mContext) {
        this.context = mContext;
    }

    public PickerUtils() {
    }

    /**
     * 时间选择器
     * <p>
     * 创建时间选择器
     */
    public void showTimePickerView(Context mContext, PickerCallback pickerCallback) {
        this.context = mContext;
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only the chosen Date is passed; the other two arguments are always null.
                pickerCallback.onClickConfirm(date,null,null);
            }
        }).setTitleText("时间选择")
                .setDividerColor(Color.parseColor("#F0F0F0"))
                .setTextColorCenter(Color.parseColor("#222222"))
                .setCancelColor(Color.parseColor("#9047D9"))
                .setSubmitColor(Color.parseColor("#9047D9"))
                .setContentTextSize(18)
                .build();
        pvTime.show();
    }

    /**
     * 添加地址选择器
     */
    public void showAddressPickerView(Context mContext, PickerCallback pickerCallback) {
        this.context = mContext;
        //添加默认的一级选择项
        if (options1Items.size() == 0 && options2Items.size() == 0 && options3Items.size() == 0) {
            // Runs only while all three lists are empty, so a load that produced nothing is
            // retried on the next call; context must be set first because initAddressData reads
            // it.
            initAddressData();
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";
                // Each level falls back to null when its list is empty, e.g. a city with no
                // districts gives cityBean3 null while cityBean and cityBean2 are still set.
                CityBean cityBean = options1Items.size() > 0 ? options1Items.get(options1) : null;
                String tx2 = (options2Items.size() > 0
                        && options2Items.get(options1).size() > 0)
                        ? options2Items.get(options1).get(option2).getPickerViewText() : "";
                CityBean cityBean2 = (options2Items.size() > 0 && options2Items.get(options1).size() > 0) ? options2Items.get(options1).get(option2) : null;
                String tx3 = (options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0) ?
                        options3Items.get(options1).get(option2).get(options3).getPickerViewText()
                        : "";
                CityBean cityBean3 = (options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0) ?
                        options3Items.get(options1).get(option2).get(options3) : null;
                // The callback receives the province, city and district beans in that order.
                pickerCallback.onClickConfirm(cityBean, cityBean2, cityBean3);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.parseColor("#F0F0F0"))
                .setTextColorCenter(Color.parseColor("#222222"))
                .setCancelColor(Color.parseColor("#9047D9"))
                .setSubmitColor(Color.parseColor("#9047D9"))
                .setContentTextSize(18)
                .isAlphaGradient(true)
                .setDividerType(WheelView.DividerType.FILL)
                .setLineSpacingMultiplier(2.0f)
                .build();

        // Handing over all three lists links the wheels, so the second and third wheels are filled
        // from options2Items and options3Items at the positions chosen above them.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * 一级选项选择器
     */
    public void showOneOptionPickerView(Context mContext, List<T> options, PickerCallback pickerCallback) {
        this.context = mContext;
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int optionsSelect, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                T option = options.get(optionsSelect);
                // The single selected item is returned as the first argument, e.g. index 2 of
                // [a,b,c] gives c.
                pickerCallback.onClickConfirm(option, null, null);
            }
        })
                .setTitleText("选择")
                .setDividerColor(Color.parseColor("#F0F0F0"))
                .setTextColorCenter(Color.parseColor("#222222"))
                .setCancelColor(Color.parseColor("#9047D9"))
                .setSubmitColor(Color.parseColor("#9047D9"))
                .setContentTextSize(18)
                .isAlphaGradient(true)
                .setDividerType(WheelView.DividerType.FILL)
                .setLineSpacingMultiplier(2.0f)
                .build();
        pvOptions.setPicker(options);
        pvOptions.show();
    }

    /**
     * 二级选项选择器
     */
    public void showTwoOptionPickerView(Context mContext, List<T> options1, List<List<T>> options2, PickerCallback pickerCallback) {
        this.context = mContext;
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int optionsSelect, int options2Select, int options3, View v) {
                //返回的分别是三个级别的选中位置
                T option = options1.get(optionsSelect);
                // options2 must hold one inner list per entry of options1 in the same order; with
                // options1 [A,B] and options2 [[a1,a2],[b1]], selecting (1,0) returns B and b1.
                T option2 = options2.get(optionsSelect).get(options2Select);
                pickerCallback.onClickConfirm(option, option2, null);
            }
        })
                .setTitleText("选择")
                .setDividerColor(Color.parseColor("#F0F0F0"))
                .setTextColorCenter(Color.parseColor("#222222"))
                .setCancelColor(Color.parseColor("#9047D9"))
                .setSubmitColor(Color.parseColor("#9047D9"))
                .setContentTextSize(18)
                .isAlphaGradient(true)
                .setDividerType(WheelView.DividerType.FILL)
                .setLineSpacingMultiplier(2.0f)
                .build();
        pvOptions.setPicker(options1, options2);
        pvOptions.show();
    }

    /**
     * 添加地址数据
     * */
    public void initAddressData(){
        // Uses the context field, so a show method or the Context constructor must have set it.
        String jsonData = getJson(context, "address.json");//获取assets目录下的json文件数据

        //添加省份数据
        options1Items = parseData(jsonData);

        // options1Items is replaced but options2Items and options3Items are appended to, so their
        // indexes match provinces only after a single load into empty lists.
        for (int i = 0;i<options1Items.size();i++){//遍历省份
            ArrayList<CityBean> cityList = new ArrayList<>();//该省的城市列表
            ArrayList<ArrayList<CityBean>> area_List = new ArrayList<>();//该省的所有地区列表

            // Each province's getAreas() gives its cities and each city's getAreas() its
            // districts; e.g. a province with two cities adds a two-item city list and a two-item
            // list of district lists.
            for(int j=0;j<options1Items.get(i).getAreas().size();j++){//遍历该省份的所有城市
                CityBean area = options1Items.get(i).getAreas().get(j);
                cityList.add(area);//添加城市

                ArrayList<CityBean> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                    //城市下所有地区添加
                    city_AreaList.addAll(options1Items.get(i).getAreas().get(j).getAreas());
                    area_List.add(city_AreaList);//添加该省所有地区数据
            }
            // Added once per province, keeping index i aligned with options1Items.
            options2Items.add(cityList);
            options3Items.add(area_List);
        }
    }

    //解析json数据
    public ArrayList<CityBean> parseData(String result) {
        // Returns whatever parsed before an error: an empty or unreadable string gives an empty
        // list, and a failing element stops the loop with earlier entries kept.
        ArrayList<CityBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // Each array element is re-serialized and mapped onto CityBean by Gson; a
                // non-object element gives null and the resulting exception ends parsing.
                CityBean entity = gson.fromJson(data.optJSONObject(i).toString(), CityBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    private String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        AssetManager am = context.getAssets();
        // try-with-resources closes the asset stream; a missing file prints the IOException and
        // yields an empty string.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    am.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine drops line breaks, so lines are joined directly, which JSON parsing
                // tolerates between tokens.
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
