/*
 * Builds a flat, sectioned list of property characteristics from string-array resources. The
 * constructor adds four sections in a fixed order. Each section is a TITLE entry followed by one
 * entry per item, pairing a display name with its value from a parallel array. Callers either use
 * list() for a fresh list or keep an instance to reset selections and swap the backing list.
 */
package com.project.vivareal.pojos;

import android.content.Context;

import com.project.vivareal.core.R;

import java.util.ArrayList;

public class CharacteristicsList {
    /**
     * Package-private backing list; getCharacteristics returns this same object, so changes made
     * through it are seen by clearSelections.
     */
    ArrayList<CharacteristicsModel> mList;

    public CharacteristicsList(Context context) {
        mList = new ArrayList<>();

        mList.add(new CharacteristicsModel("Lazer e esporte", SelectItemBase.MODE.TITLE));
        String[] characteristicsLeisureAndSport = context.getResources().getStringArray(R.array.characteristics_leisure_and_sport);
        String[] characteristicsLeisureAndSportValue = context.getResources().getStringArray(R.array.characteristics_leisure_and_sport_value);
        // The loop runs over the names array. Each value array must therefore be at least as long
        // as its names array, or an ArrayIndexOutOfBoundsException is thrown; extra values are
        // ignored.
        for (int i = 0; i < characteristicsLeisureAndSport.length; i++) {
            mList.add(new CharacteristicsModel(characteristicsLeisureAndSport[i], characteristicsLeisureAndSportValue[i]));
        }

        mList.add(new CharacteristicsModel("Comodidades e serviços", SelectItemBase.MODE.TITLE));
        String[] characteristicsServices = context.getResources().getStringArray(R.array.characteristics_services);
        String[] characteristicsServicesValue = context.getResources().getStringArray(R.array.characteristics_services_values);
        for (int i = 0; i < characteristicsServices.length; i++) {
            mList.add(new CharacteristicsModel(characteristicsServices[i], characteristicsServicesValue[i]));
        }

        mList.add(new CharacteristicsModel("Segurança", SelectItemBase.MODE.TITLE));
        String[] characteristicsSecurity = context.getResources().getStringArray(R.array.characteristics_security);
        String[] characteristicsSecurityValue = context.getResources().getStringArray(R.array.characteristics_security_value);
        for (int i = 0; i < characteristicsSecurity.length; i++) {
            mList.add(new CharacteristicsModel(characteristicsSecurity[i], characteristicsSecurityValue[i]));
        }

        mList.add(new CharacteristicsModel("Cômodos", SelectItemBase.MODE.TITLE));
        String[] characteristicsConvenient = context.getResources().getStringArray(R.array.characteristics_convenient);
        String[] characteristicsConvenientValue = context.getResources().getStringArray(R.array.characteristics_convenient_value);
        for (int i = 0; i < characteristicsConvenient.length; i++) {
            mList.add(new CharacteristicsModel(characteristicsConvenient[i], characteristicsConvenientValue[i]));
        }
    }

    /**
     * Creates a new instance on each call, so every result holds freshly built items.
     */
    public static ArrayList<CharacteristicsModel> list(Context context){
        return new CharacteristicsList(context).getCharacteristics();
    }

    public void clearSelections(){
        // Resets every entry, title rows included.
        for (SelectItemBase item : mList) {
            item.setSelected(false);
        }
    }

    public ArrayList<CharacteristicsModel> getCharacteristics() {
        return mList;
    }

    /**
     * Replaces the reference without copying; later clearSelections calls act on the given list.
     */
    public void setCharacteristics(ArrayList<CharacteristicsModel> list) {
        mList = list;
    }
}
