/*
 * Holds a title, an image int and a URL for one home entry through unchecked getters and setters.
 */
package bsdd.waad.tdse.bean;

public class HomeEntity {
    private String mHomeTitle;
    /**
     * Stored as a plain int; nothing here checks what it refers to.
     */
    private int mHomeImg;
    private String mHomeUrl;

    public String getHomeTitle() {
        return mHomeTitle;
    }

    public void setHomeTitle(String pHomeTitle) {
        mHomeTitle = pHomeTitle;
    }

    public int getHomeImg() {
        return mHomeImg;
    }

    public void setHomeImg(int pHomeImg) {
        mHomeImg = pHomeImg;
    }

    public String getHomeUrl() {
        return mHomeUrl;
    }

    public void setHomeUrl(String pHomeUrl) {
        mHomeUrl = pHomeUrl;
    }

    /**
     * Includes mHomeImg, quoted like the strings, so an image of 5 prints as mHomeImg='5'.
     */
    @Override
    public String toString() {
        return "Home{" +
                "mHomeTitle='" + mHomeTitle + '\'' +
                ", mHomeImg='" + mHomeImg + '\'' +
                ", mHomeUrl='" + mHomeUrl + '\'' +
                '}';
    }
}
