/*
 * Holds an a_2 badge paired with an int position. The constructor sets both together, and each can
 * be replaced later through its setter, with no checks on either value.
 */
package badge;

public class BadgeInfo {
    private int position;
    private net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.a_2 badge;

    public BadgeInfo(net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.a_2 badge, int position) {
        this.badge = badge;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.a_2 getBadge() {
        return badge;
    }

    public void setBadge(net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.a_2 badge) {
        this.badge = badge;
    }
}
