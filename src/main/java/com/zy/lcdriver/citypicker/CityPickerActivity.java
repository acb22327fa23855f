/*
 * Loads the city list when the screen is set up and shows what the success callback delivers; the
 * presenter is built with this screen as its view. success sorts the cities by pinyin, builds one
 * text row per city and binds the rows to a plain ArrayAdapter. Rows come from the sorted list, so
 * a tapped position picks the matching city in citys. A load failure only shows a toast and leaves
 * the list empty.
 */
package com.zy.lcdriver.citypicker;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zy.lcdriver.R;
import com.zy.lcdriver.citypicker.model.City;
import com.zy.lcdriver.citypicker.utils.PinyinUtils;
import com.zy.lcdriver.presenter.CityPickerPresenter;
import com.zy.lcdriver.ui.activity.base.ToolBarActivity;
import com.zy.lcdriver.ui.view.CityPickerView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 城市列表：the server's cities in pinyin order, each under its first letter; a tap returns its name.
 */
public class CityPickerActivity extends ToolBarActivity<CityPickerPresenter> implements CityPickerView {

    @Override
    protected CharSequence provideTitle() {
        return "选择城市";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_city_picker;
    }

    @Override
    public CityPickerPresenter createPresenter() {
        return new CityPickerPresenter(this);
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        presenter.GetCityList();
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void success(ArrayList<City> citys) {
        // Sorts in place, and the click listener reads citys by row position, so rows and citys
        // must keep the same order; every city needs a non-null pinyin for compareTo.
        Collections.sort(citys, (a, b) -> a.getPinyin().compareTo(b.getPinyin()));
        ArrayList<String> rows = new ArrayList<>();
        for (City city : citys) {
            // Row text is the first letter that PinyinUtils takes from the pinyin, then two
            // spaces, then the city name.
            rows.add(PinyinUtils.getFirstLetter(city.getPinyin()) + "  " + city.getName());
        }
        ListView list = (ListView) findViewById(R.id.city_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // A tap hands the city's name back under "city" and closes the list.
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("city", citys.get(position).getName()));
            finish();
        });
    }

    @Override
    public void error() {
        toast("城市列表加载失败");
    }
}
