package app.ui;

import E1.o_2;

public interface ItemCallback extends o_2 {
}
