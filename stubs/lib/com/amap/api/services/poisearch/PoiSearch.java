// Small working replacement for AMap's place search: finds places by keyword (and city code, when given)
// in places.json beside this class, a small offline list standing in for AMap's place service.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class PoiSearch {
    private static final int ERROR_DATA = 1900;

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final OnPoiSearchListener l = listener;
        if (l == null) {
            return;
        }
        final PoiResult result = new PoiResult();
        int code = AMapException.CODE_AMAP_SUCCESS;
        try {
            // Reads and filters the list on the calling thread and only posts the result; AMap
            // searches its online service off the caller's thread.
            search(result);
        } catch (Exception e) {
            code = ERROR_DATA;
        }
        final int rCode = code;
        new Handler(Looper.getMainLooper()).post(() -> l.onPoiSearched(result, rCode));
    }

    /** Places whose name, address, city or district contain the keyword, inside the query's city when set; one page. */
    private void search(PoiResult result) throws Exception {
        JSONArray places = new JSONArray(read(PoiSearch.class.getResourceAsStream("places.json")));
        String key = query.keyword == null ? "" : query.keyword.trim();
        String city = query.city == null ? "" : query.city.trim();
        int skip = (Math.max(query.pageNum, 1) - 1) * query.pageSize;
        for (int i = 0; i < places.length() && result.getPois().size() < query.pageSize; i++) {
            JSONObject p = places.getJSONObject(i);
            String text = p.getString("title") + p.getString("address") + p.getString("pname") + p.getString("cityname") + p.getString("adname");
            boolean inCity = city.isEmpty() || city.equals(p.getString("citycode")) || city.equals(p.getString("adcode")) || p.getString("cityname").startsWith(city);
            if (!text.contains(key) || !inCity || skip-- > 0) {
                continue;
            }
            PoiItem item = new PoiItem(p.getString("id"), new LatLonPoint(p.getDouble("lat"), p.getDouble("lng")),
                    p.getString("title"), p.getString("address"));
            item.setProvinceName(p.getString("pname"));
            item.setProvinceCode(p.getString("pcode"));
            item.setCityName(p.getString("cityname"));
            item.setCityCode(p.getString("citycode"));
            item.setAdName(p.getString("adname"));
            item.setAdCode(p.getString("adcode"));
            result.getPois().add(item);
        }
    }

    private static String read(InputStream in) throws Exception {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = is.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword;
        final String city;
        int pageSize = 20;
        int pageNum = 1;

        /**
         * category is ignored here, unlike AMap, which filters by place type.
         */
        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        /**
         * These three setters are ignored in this stub, whereas AMap uses them for sub-places,
         * distance sorting and the base or full detail level.
         */
        public void requireSubPois(boolean require) {
        }

        public void setDistanceSort(boolean distanceSort) {
        }

        public void setExtensions(String extensions) {
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }
}
