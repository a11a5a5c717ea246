/*
 * Builds flat lists from the bundled address.json asset, whose top level is a list of provinces
 * that nest cities and then districts through getAreas. Each public method reads and parses the
 * whole file once; getAllAreas does so through getAllCitys. Output keeps file order. A missing or
 * unreadable file, or one that parses to null, yields empty lists instead of an error.
 */
package com.evvania.job.utils;

import android.content.Context;

import com.evvania.job.base.bean.CityBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Flat city and district lists read from assets/address.json (provinces > cities > districts).
 */
public class AddressJsonUtils {

    private static final String FILE_NAME = "address.json";

    public List<CityBean> getAllCitys(Context context) {
        List<CityBean> citys = new ArrayList<>();
        for (CityBean province : readProvinces(context)) {
            citys.addAll(children(province));
        }
        return citys;
    }

    public List<CityBean> getAllAreas(Context context) {
        List<CityBean> areas = new ArrayList<>();
        for (CityBean city : getAllCitys(context)) {
            areas.addAll(children(city));
        }
        return areas;
    }

    /**
     * The file has no hot flag, so the first city of each province (its capital) is used.
     */
    public List<CityBean> getHotCitys(Context context) {
        // Example: provinces with 3, 0 and 2 cities give 2 hot cities, namely the first city of
        // the first province and the first city of the third.
        List<CityBean> hots = new ArrayList<>();
        for (CityBean province : readProvinces(context)) {
            List<CityBean> citys = children(province);
            if (!citys.isEmpty()) {
                hots.add(citys.get(0));
            }
        }
        return hots;
    }

    private static List<CityBean> children(CityBean bean) {
        // Returns the bean's own list when present; callers only copy from it, so it is never
        // modified here.
        return bean.getAreas() != null ? bean.getAreas() : new ArrayList<CityBean>();
    }

    private static List<CityBean> readProvinces(Context context) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(FILE_NAME), StandardCharsets.UTF_8)) {
            List<CityBean> list = new Gson().fromJson(reader, new TypeToken<List<CityBean>>() {
            }.getType());
            return list != null ? list : new ArrayList<CityBean>();
        } catch (IOException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
