package com.qt.AppDriver.GUI;

import org.openqa.selenium.WebElement;

/**
 * This thread will be launched to perform the click method to avoid 
 * the hanging of the click method.
 */
class ClickThread extends Thread { 
	private WebElement webElement;
	/**
	 * Set only when the click throws. UIObject reads it after the thread ends to tell a failed
	 * click from a finished one.
	 */
	RuntimeException error;
	
	/**
	 * Constructor.
	 * @param - WebElement
	 */
    ClickThread(WebElement webElement) {
    	this.webElement = webElement;
    } 
	    
    
    @Override
    public void run() {
    	System.out.println("[" + Thread.currentThread().getName() + "] Start to click.");
    	try{
    		webElement.click();
    		System.out.println("[" + Thread.currentThread().getName() + "] Clicked!");
    	}catch(RuntimeException e){
    		error = e;
    		System.out.println("[" + Thread.currentThread().getName() + "] " + e.getMessage());
    	}
    }
    
}
