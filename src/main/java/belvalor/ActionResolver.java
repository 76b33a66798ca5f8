/*
 * Declares the calls the game makes into platform services: sign-in, score submission and
 * leaderboards, banner and full-page ads, and video playback.
 */
package belvalor;

public interface ActionResolver {

    public void signIn();
    public void signOut();
    public void submitScore(long score);
    public void showScores();
    public void showAllAdds();
    public void hideAllAdds();
    public void showTopAdd();
    public void showBottomAdd();
    public boolean isSignedIn();
    public void loadfullpage();
    public void fullpageAdd();
    public boolean hideInterstitial();
    public void playVideo();

}
