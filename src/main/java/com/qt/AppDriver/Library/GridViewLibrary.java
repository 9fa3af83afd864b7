package com.qt.AppDriver.Library;

import com.qt.AppDriver.Core.Constants;
import com.qt.AppDriver.GUI.GridViewUIObject;

public class GridViewLibrary {
	
	/**
	 * click cell by [ID] and cell position[index]. 
	 * 
	 * @param gridID
	 * @param i
	 * @throws Exception
	 */
	public static String clickGirdCellByIndex(String gridID,int i) throws Exception {
		System.out.println("clickGirdCellByIndex();");
		
		GridViewUIObject gv=new GridViewUIObject(gridID);
		// The cell XPath must be built before the existence check, because the check uses it.
		gv.setGridCellXpathWithIndex(i);
		if(gv.assertUIObjectExistsByXPATH()){
			if(gv.isEnabled()){
				gv.clickGridCell();
				// The fixed 500 ms pause gives the UI time to react before the next step.
				WaitLibrary.waitMillSeconds(500);
				return Constants.SUCCESS_MSG;
			}else{
				// A disabled cell is reported by its cell XPath. A missing one is reported by the
				// grid ID.
				return Constants.elementDisabled(gv.getGridCellXpath());
			}
		}else{
			return Constants.elementNotFound(gridID);
		}	
	}
	
	/**
	 * Return if the grid cell is checked by its position[index]. 
	 * 
	 * @param gridID
	 * @param i
	 */
	public static String isGridCellChecked(String gridID,int i) {
		System.out.println("isGridCellChecked();");
		
		GridViewUIObject gc=new GridViewUIObject(gridID);
		gc.setGridCellXpathWithIndex(i);
		if(gc.assertUIObjectExistsByXPATH()){
			// The checked state comes back as a String, not a boolean.
			return gc.isGridCellChecked();
		}else{
			return Constants.elementNotFound(gc.getGridCellXpath());
		}
	}
	
	/**
	 * get cell quantity from gridview. 
	 * 
	 * @param gridID
	 */
	public static int getCellSize(String gridID) {
		System.out.println("getCellSize();");
		
		GridViewUIObject gc=new GridViewUIObject(gridID);
		return gc.getCellQuantity();
	}
}
