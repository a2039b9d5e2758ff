/*
 * Checked exception that carries only the message passed to Exception.
 */
package bsdd.waad.tdse.common;

public class DemoException extends Exception{
		public DemoException(String str){
			super(str);
		}
	}
