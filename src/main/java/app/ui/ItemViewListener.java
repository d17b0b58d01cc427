package app.ui;

import E1.p_2;

public interface ItemViewListener extends p_2 {
}
