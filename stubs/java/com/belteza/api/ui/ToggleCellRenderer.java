// Stand-in for the host API.
package com.belteza.api.ui;

import javax.swing.table.DefaultTableCellRenderer;

public class ToggleCellRenderer extends DefaultTableCellRenderer
{
}
