/*
 * Shows a bottom sheet with two non-cyclic wheels, provinces on the left and the chosen province's
 * cities on the right. When the user confirms, the picked names and region codes go to the
 * listener. The city wheel is rebuilt each time the province wheel selects a new item, and it
 * starts with the first province's cities.
 */
package com.gartenor.febore.helper

import android.app.Activity
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.listener.OnItemSelectedListener
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.SelectAddressBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 省市选择 (底部弹窗，左列省、右列市)
 */
object AddressHelper {

    fun showSelect(
        activity: Activity,
        data: ArrayList<ModelResponse.Province>?,
        listener: (province: String, provinceId: String, city: String, cityId: String) -> Unit
    ) {
        // With no provinces there is nothing to pick, so no dialog is shown and the listener is
        // never called.
        if (data.isNullOrEmpty()) return
        val dialog = BottomSheetDialog(activity)
        val binding = SelectAddressBinding.inflate(activity.layoutInflater)
        binding.options1.setCyclic(false)
        binding.options2.setCyclic(false)
        binding.options1.setAdapter(ArrayWheelAdapter(data.map { it.name }))
        binding.options2.setAdapter(ArrayWheelAdapter(data[0].cityVoList.map { it.cityName }))
        binding.options1.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                binding.options2.setAdapter(ArrayWheelAdapter(data[index].cityVoList.map { it.cityName }))
            }
        })
        binding.selectCancel.setOnClickListener { dialog.dismiss() }
        binding.selectSubmit.setOnClickListener {
            val province = data[binding.options1.currentItem]
            // getOrNull keeps a province with no cities from crashing; the city name and code then
            // reach the listener as empty strings.
            val city = province.cityVoList.getOrNull(binding.options2.currentItem)
            listener(province.name, province.regionCode, city?.cityName ?: "", city?.cityRegionCode ?: "")
            dialog.dismiss()
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }
}
