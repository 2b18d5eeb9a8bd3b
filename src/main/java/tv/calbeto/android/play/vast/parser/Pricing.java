/*
 * Holds a price as a currency string, a model string and a BigDecimal value. It has no XML
 * annotations, so it is filled through setters or its public fields.
 */
package tv.calbeto.android.play.vast.parser;

import java.math.BigDecimal;

public class Pricing {

  public String currency;
  public String model;
  /**
   * BigDecimal keeps the decimal amount exact.
   */
  public BigDecimal value;


  public String getCurrency() {
    return currency;
  }

  public String getModel() {
    return model;
  }

  public BigDecimal getValue() {
    return value;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public void setModel(String model) {
    this.model = model;
  }

  public void setValue(BigDecimal value) {
    this.value = value;
  }
}
