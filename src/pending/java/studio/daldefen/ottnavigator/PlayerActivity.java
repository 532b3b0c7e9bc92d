package studio.daldefen.ottnavigator;

public class PlayerActivity extends unnamed.BaseActivity {
}
