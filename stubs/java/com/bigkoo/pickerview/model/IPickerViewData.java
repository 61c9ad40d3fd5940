/* Stand-in for the picker's item text (IPickerViewData of the picker view library): an item that names itself. */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {

    String getPickerViewText();
}
