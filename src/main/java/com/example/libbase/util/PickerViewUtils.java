/*
 * Shows a three-level province, city and county picker plus date-time pickers. On construction it
 * reads city.json from assets and parses each array element into a Province with Gson. It then
 * flattens the result into three parallel lists indexed by province, then city, then county, which
 * the options picker uses as its columns. The selection callback maps the chosen positions back to
 * names and codes; the time pickers pass the chosen Date on.
 */
package com.example.libbase.util;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.libbase.R;
import com.example.libbase.bean.Province;
import com.example.libbase.listener.OnSelectDateListener;
import com.example.libbase.listener.OnSelectedCityListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class PickerViewUtils {

	private static PickerViewUtils pickerViewUtils;
	private static Context mContext;

	//省
	private List<Province> options1Items = new ArrayList<>();
	//市
	private ArrayList<ArrayList<Province.CityBean>> options2Items = new ArrayList<>();
	//区
	private ArrayList<ArrayList<ArrayList<Province.CityBean.AreaBean>>> options3Items = new ArrayList<>();

	public static PickerViewUtils getInstance(Context context) {
		// Every call replaces the shared context used to build pickers, but only the first call
		// creates the instance and so loads the city data with that context.
		mContext = context;
		if (pickerViewUtils == null) {
			synchronized (PickerViewUtils.class) {
				if (pickerViewUtils == null){
					pickerViewUtils = new PickerViewUtils();
				}
			}
		}
		return pickerViewUtils;
	}
	public PickerViewUtils() {
		initJsonData();
	}

	public void showPickerView(OnSelectedCityListener listener) {
		showPickerView(false, listener);
	}

	public void showPickerView(boolean isDialog, OnSelectedCityListener listener) {
		OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
			//返回的分别是三个级别的选中位置
			String optionsA = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";
			String optionsCodeA = options1Items.size() > 0 ? options1Items.get(options1).getCode() : "";
			// Provinces without cities still get one blank CityBean from initJsonData, so for them
			// this yields an empty name rather than skipping.
			String opt2itemsA = (options2Items.size() > 0 && options2Items.get(options1).size() > 0) ?
					options2Items.get(options1).get(options2).getName() : "";
			String opt2itemsCodeA = (options2Items.size() > 0 && options2Items.get(options1).size() > 0) ? options2Items.get(options1).get(options2).getCode() : "";
			Province.CityBean.AreaBean opt3itemsAA = options3Items.get(options1).get(options2).get(options3);
			String opt3itemsA = "";
			String opt3itemsCodeA = "";
			// A null entry marks a city with no counties; the county name and code are then
			// reported as empty strings.
			if (null != opt3itemsAA) {
				opt3itemsA = opt3itemsAA.getName();
				opt3itemsCodeA = opt3itemsAA.getCode();
			}
			if (listener != null) {
				listener.onSelected(optionsA, optionsCodeA, opt2itemsA, opt2itemsCodeA, opt3itemsA, opt3itemsCodeA);
			}
		})
				.setTitleText("城市选择")
				.setDividerColor(Color.parseColor("#999999"))
				.setTextColorCenter(Color.parseColor("#999999"))
				.setContentTextSize(18)
				.setCancelColor(Color.parseColor("#4D4D4D"))
				.setSubmitColor(mContext.getColor(R.color.theme_color))
				.setBgColor(Color.rgb(255, 255, 255))
				.setTitleBgColor(Color.rgb(255, 255, 255))
				.isDialog(isDialog)
				.build();
		// The three lists share the index layout built in initJsonData, so the second and third
		// columns follow the selected province and city.
		pvOptions.setPicker(options1Items, options2Items, options3Items);
		pvOptions.show();
	}

	/**
	 * type goes to setType and picks which of the six columns appear; labels cover year through
	 * hour, leaving the last two unlabelled.
	 */
	public void selectTime(boolean[] type, OnSelectDateListener onSelectDateListener) {
		TimePickerView pvTime = new TimePickerBuilder(mContext, (date, v) -> {
			if (onSelectDateListener != null) {
				onSelectDateListener.onDate(date);
			}
		})
				.setSubmitText("确定")
				.setCancelText("取消")
				.setTitleText("选择时间")
				.setCancelColor(ContextCompat.getColor(mContext, R.color.theme_color))
				.setSubmitColor(ContextCompat.getColor(mContext, R.color.theme_color))
				.setOutSideCancelable(true)
				.isCyclic(true) // 是否循环滚动
				.isCenterLabel(false)
				.setType(type)
				.setLabel("年", "月", "日", "时", "", "")
				.build();
		pvTime.show();
	}

	/**
	 * Fixed flags show the first five columns, labelled year through minute, and turn the sixth
	 * off.
	 */
	public void selectTimeMinute(OnSelectDateListener onSelectDateListener) {
		TimePickerView pvTime = new TimePickerBuilder(mContext, (date, v) -> {
			if (onSelectDateListener != null) {
				onSelectDateListener.onDate(date);
			}
		})
				.setSubmitText("确定")
				.setCancelText("取消")
				.setTitleText("选择时间")
				.setCancelColor(ContextCompat.getColor(mContext, R.color.theme_color))
				.setSubmitColor(ContextCompat.getColor(mContext, R.color.theme_color))
				.setOutSideCancelable(true)
				.isCyclic(true) // 是否循环滚动
				.isCenterLabel(false)
				.setType(new boolean[]{true, true, true, true, true, false})
				.setLabel("年", "月", "日", "时", "分", "")
				.build();
		if (!pvTime.isShowing()) {
			pvTime.show();
		}
	}

	private void initJsonData() {//解析数据
		String JsonData = AssetsUtil.getInstance().getJson(mContext, "city.json");
		ArrayList<Province> jsonBean = parseData(JsonData);
		options1Items = jsonBean;

		// Example: a province with two cities, the first holding three counties and the second
		// none, adds [c0, c1] to options2Items and [[a0, a1, a2], [null]] to options3Items at the
		// same index.
		for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
			ArrayList<Province.CityBean> cityList = new ArrayList<>();//该省的城市列表（第二级）
			ArrayList<ArrayList<Province.CityBean.AreaBean>> province_AreaList = new ArrayList<>();
			List<Province.CityBean> cityBeanList = jsonBean.get(i).getCityList();
			// One blank city holding one blank county gives both lower columns an entry to show
			// and index into.
			if (cityBeanList == null || cityBeanList.size() == 0) {
				Province.CityBean cityBean = new Province.CityBean();
				cityList.add(cityBean);
				ArrayList<Province.CityBean.AreaBean> city_AreaList = new ArrayList<>();
				Province.CityBean.AreaBean areaBean = new Province.CityBean.AreaBean();
				city_AreaList.add(areaBean);
				province_AreaList.add(city_AreaList);
			} else {
				for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
					String cityName = jsonBean.get(i).getCityList().get(c).getName();
					// Only name and code are copied into the new CityBean; counties live in
					// options3Items instead.
					Province.CityBean cityBean = new Province.CityBean();
					cityBean.setName(cityName);
					cityBean.setCode(jsonBean.get(i).getCityList().get(c).getCode());
					List<Province.CityBean.AreaBean> areas = jsonBean.get(i).getCityList().get(c).getAreaList();
					cityList.add(cityBean);

					ArrayList<Province.CityBean.AreaBean> city_AreaList = new ArrayList<>();
					if (areas == null || areas.size() == 0) {
						city_AreaList.add(null);
					} else {
						for (Province.CityBean.AreaBean areaBean : areas) {
							city_AreaList.add(areaBean);
						}
					}
					province_AreaList.add(city_AreaList);
				}
			}
			options2Items.add(cityList);
			options3Items.add(province_AreaList);
		}
	}

	public ArrayList<Province> parseData(String result) {
		ArrayList<Province> detail = new ArrayList<>();
		try {
			// Any parse error is caught below, so the list holds the provinces parsed before it,
			// and is empty when the text is not a JSON array.
			JSONArray data = new JSONArray(result);
			Gson gson = new Gson();
			for (int i = 0; i < data.length(); i++) {
				Province entity = gson.fromJson(data.optJSONObject(i).toString(), Province.class);
				detail.add(entity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return detail;
	}
}
