// Stand-in for the host API.
package com.belteza.api.ui;

import java.beans.PropertyEditorSupport;

public class BooleanAsToggleButton extends PropertyEditorSupport
{
}
