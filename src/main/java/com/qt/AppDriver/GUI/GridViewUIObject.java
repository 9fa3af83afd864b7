package com.qt.AppDriver.GUI;

import com.qt.AppDriver.Core.AppiumHelper;
import com.qt.AppDriver.Core.Constants;

/**
 * @see com.qt.AppDriver.GUI.UIObject
 */
public class GridViewUIObject extends UIObject{
	/**
	 * Kept apart from locator because setLocator() replaces locator with the built cell XPath.
	 */
	private String gridID;
	private String gridCellID;
	
	/**
	 * Constructor.
	 * @param locator - The resource-id
	 */
	public GridViewUIObject(String locator) {
		super(locator);//call Parent's Constructor, 
		this.gridID = locator;
	}

	/**
	 * Set the resource XPATH which is a combination of ID and Index<br>
	 * The index start from 1, set 1 to select 1st grid cell, set 2 to select 2nd grid cell<br>
	 * @param index - The grid cell which you want to set
	 */
	public void setGridCellXpathWithIndex(int index){
		System.out.println("setGridCellXpathWithIndex();");
		
		// Example: index 2 becomes @index = '1', and index 1 selects the first cell.
		index = index-1;	//Because the XPATH index is start from 0
		// contains() lets gridID be only part of the resource-id.
		this.gridCellID = ("//" + Constants.xGridView + "[contains(@resource-id,'" + gridID + "')]//" + Constants.xLinearLayout + "[@index = '" + index + "']");//Sample of combine ID and index for XPATH
		super.setLocator(this.gridCellID);
		System.out.println("gridCellID is [" + gridCellID + "]");
	}
	
	/**
	 * Get the resource-id<br>
	 * Make sure you have set the resource-id by setGridCellXpathWithIndex() before get the resource-id value
	 * @see #setGridCellXpathWithIndex(int)
	 * @return The resource-id in XPATH
	 */
	public String getGridCellXpath(){
		// Null until setGridCellXpathWithIndex() or getCellQuantity() has run.
		return this.gridCellID;
	}
	
	/**
	 * Check the grid cell is checked or not<br>
	 * Make sure you have set a valid resource-id by setGridCellXpathWithIndex() before call this method
	 * @return The "checked" attribute of the grid cell
	 */
	public String isGridCellChecked(){
		System.out.println("isGridCellChecked();");
		
		// On failure the result is a not-found or exception message instead of the attribute.
		return super.getAttributeByXPATH("checked");
			
	}
	
	
	/**
	 * Click on the grid cell<br>
	 * Make sure you have set a valid resource-id by setGridCellXpathWithIndex() before call this method
	 */
	public void clickGridCell() throws Exception{
		System.out.println("clickGridCell();");
		// Clicks the element stored by the last lookup. Setting the XPath alone does not look the
		// cell up.
		super.click();
	}
	
	/**
	 *Get the quantity of the grid view (List view)
	 *@return quantity of GridView cell, if cannot find any cell return -1
	 **/
	public int getCellQuantity(){
		System.out.println("getCellQuantity();");

		// Drops the index so every cell matches. Afterwards locator points at all cells, and
		// setGridCellXpathWithIndex() must run again to target one.
		this.gridCellID = ("//" + Constants.xGridView + "[contains(@resource-id,'" + gridID + "')]//" + Constants.xLinearLayout);//Sample of combine ID and index for XPATH
		super.setLocator(this.gridCellID);
		System.out.println("gridCellID is [" + gridCellID + "]");
		// Returns -1, never 0, when no cell matches, because the list is fetched only after the
		// existence check succeeds.
		if(assertUIObjectExistsByXPATH() == true){
			WebElements = AppiumHelper.session.findElementsByXPath(gridCellID);
			return WebElements.size();
		}
		else{
			return -1;//Cannot find cell
		}
	}
	
}
