/*
 * Callbacks that report a result code, messages, data, an empty state or closing.
 */
package bsdd.waad.tdse.base;

public  interface OnBaseListener {

    void onResult(int resultCode,String msg);


    void onMessage(String msg);

   void onShowData(String msg) ;
    /**
     * 加载界面显示提示信息
     */
  void onNoData(String msg);

  void close();
}
