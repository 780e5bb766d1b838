/*
 * Builds a display string of the form "province  city". It finds the province whose id equals
 * provinceId, then the city in that province whose id equals cityId, and falls back to fixed
 * default names for either lookup that fails.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.pick.provincepick.utils;

import android.content.Context;

import com.ZalteZa.Taomodle.extend.thirdpart.pick.provincepick.CityModel;
import com.ZalteZa.Taomodle.extend.thirdpart.pick.provincepick.ProvinceModel;

import java.util.ArrayList;

public class ProvinceInfoUtils {
	
	
	
	public static String matchAddress(Context context,String provinceId,String cityId,ArrayList<ProvinceModel> list){
		int size=0;
		if(list==null){
			size=0;
		}
		else{
			size=list.size();
		}
		context.getResources();
		
		String provinceStr="其他地区";
		String cityStr="其他";
		
		StringBuffer address=new StringBuffer();
		
		for(int i=0;i<size;i++){
			ProvinceModel provinceModel=list.get(i);
			if(provinceModel==null){
				continue;
			}
			else{
				// The first matching province wins and ends the outer loop. For example, a known
				// province with an unknown cityId yields that province's name, two spaces, then
				// the default city text.
				if(provinceModel.id.equals(provinceId)){
					provinceStr=provinceModel.name;
					int cityCount=provinceModel.getCityCount();
					for(int k=0;k<cityCount;k++){
						CityModel cityModel=provinceModel.getCity(k);
						if(cityModel==null){
							continue;
						}
						else{
							if(cityModel.id.equals(cityId)){
								cityStr=cityModel.name;
								break;
							}
						}
					}
					break;
				}
			}
			
		}
		address.append(provinceStr);
		address.append("  ");
		address.append(cityStr);
		return address.toString();
	}
}
