package studio.daldefen.ottnavigator;

public class MainController extends unnamed.BaseFragment {
}
