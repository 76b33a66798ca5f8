package belvalor;

/**
 * Stand-in for the platform's sign-in, leaderboard and ad services, which are not rebuilt here:
 * no ad ever shows, scores go nowhere, and each call a person causes is printed on stdout.
 */
public class ServicesStandIn implements ActionResolver {

    private boolean signedIn;

    public void signIn() {
        signedIn = true;
        System.out.println("services: signIn");
    }

    public void signOut() {
        signedIn = false;
        System.out.println("services: signOut");
    }

    public void submitScore(long score) {
        System.out.println("services: submitScore " + score);
    }

    public void showScores() {
        System.out.println("services: showScores");
    }

    public void showAllAdds() {
    }

    public void hideAllAdds() {
    }

    public void showTopAdd() {
    }

    public void showBottomAdd() {
    }

    public boolean isSignedIn() {
        return signedIn;
    }

    public void loadfullpage() {
    }

    public void fullpageAdd() {
        System.out.println("services: fullpageAdd");
    }

    public boolean hideInterstitial() {
        return false;
    }

    public void playVideo() {
        System.out.println("services: playVideo");
    }
}
