/*
 * Holds a title, an image int and a URL for one item through plain getters and setters with no
 * checks.
 */
package bsdd.waad.tdse.bean;

public class BtRecyBean {
    private String BtRecyTitle;
    /**
     * Stored as a plain int; nothing here checks what it refers to.
     */
    private int BtRecyImg;
    private String BtRecyUrl;

    public String getBtRecyTitle() {
        return BtRecyTitle;
    }

    public void setBtRecyTitle(String pBtRecyTitle) {
        BtRecyTitle = pBtRecyTitle;
    }

    public int getBtRecyImg() {
        return BtRecyImg;
    }

    public void setBtRecyImg(int pBtRecyImg) {
        BtRecyImg = pBtRecyImg;
    }

    public String getBtRecyUrl() {
        return BtRecyUrl;
    }

    public void setBtRecyUrl(String pBtRecyUrl) {
        BtRecyUrl = pBtRecyUrl;
    }

    /**
     * Prints only the title and URL, so BtRecyImg never shows up in the output.
     */
    @Override
    public String toString() {
        return "BtRecyBean{" +
                "BtRecyTitle='" + BtRecyTitle + '\'' +
                ", BtRecyUrl='" + BtRecyUrl + '\'' +
                '}';
    }


}
